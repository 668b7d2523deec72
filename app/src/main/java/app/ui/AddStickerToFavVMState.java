/*
 * Immutable view state holding one count, favAddedCount, with value equality: two states are equal
 * exactly when their counts match, and the count itself serves as the hash code.
 */
package app.ui;

public final class AddStickerToFavVMState implements ViewState {
    public final int favAddedCount;

    public AddStickerToFavVMState() {
        // The no-argument state starts the count at zero.
        this(0);
    }

    public AddStickerToFavVMState(final int favAddedCount) {
        this.favAddedCount = favAddedCount;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof AddStickerToFavVMState && this.favAddedCount == ((AddStickerToFavVMState) o).favAddedCount);
    }

    @Override
    public final int hashCode() {
        return this.favAddedCount;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AddStickerToFavVMState(favAddedCount=").append(this.favAddedCount).append(')'));
    }
}
