/*
 * Immutable pair of two flags with value semantics. equals compares both fields, hashCode mixes
 * them in the same order, and toString prints both.
 */
package app.ui;

public final class DiffPayload5 {
    public final boolean content;
    public final boolean hideCard;

    public DiffPayload5(boolean content, boolean hideCard) {
        this.content = content;
        this.hideCard = hideCard;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DiffPayload5)) {
            return false;
        }
        DiffPayload5 diffPayload5 = (DiffPayload5) o;
        if (this.content != diffPayload5.content) {
            return false;
        }
        return this.hideCard == diffPayload5.hideCard;
    }

    @Override
    public final int hashCode() {
        // The first flag's hash is multiplied by 31 before the second is added, so the order of
        // the flags feeds into the result.
        return (ViewUtils5.hashBoolean(this.content) * 31) + ViewUtils5.hashBoolean(this.hideCard);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("DiffPayload(content=").append(this.content)
                .append(", hideCard=").append(this.hideCard).append(')'));
    }
}
