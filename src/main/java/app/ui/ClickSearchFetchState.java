package app.ui;

/**
 * Immutable value that pairs a card index with a stage. Equality and hashing cover both fields, so
 * equal states compare equal and can serve as map keys.
 */
public final class ClickSearchFetchState {
    public final int cardIndex;
    public final ClickSearchEnterAction stage;

    public ClickSearchFetchState(int cardIndex, ClickSearchEnterAction stage) {
        this.cardIndex = cardIndex;
        this.stage = stage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickSearchFetchState)) {
            return false;
        }
        ClickSearchFetchState clickSearchFetchState = (ClickSearchFetchState) obj;
        if (this.cardIndex != clickSearchFetchState.cardIndex) {
            return false;
        }
        // Stage is compared by reference, not with equals.
        return this.stage == clickSearchFetchState.stage;
    }

    @Override
    public final int hashCode() {
        // Stage must be non-null, since its hashCode is called directly; for example, index 2
        // gives 62 plus the stage's hash.
        return (this.cardIndex * 31) + this.stage.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ClickSearchFetchState(cardIndex=").append(this.cardIndex).append(", stage=").append(this.stage).append(')'));
    }
}
