/*
 * Immutable move of an item from one position to another, compared and hashed by both positions.
 */
package app.ui;

public final class ReorderEvent {
    public final int fromPosition;
    public final int toPosition;

    /**
     * Positions are stored unchecked, so negative values or equal from and to positions are kept
     * as given.
     */
    public ReorderEvent(int fromPosition, int toPosition) {
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReorderEvent)) return false;
        ReorderEvent other = (ReorderEvent) o;
        if (this.fromPosition != other.fromPosition) return false;
        if (this.toPosition != other.toPosition) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // For example a move from 2 to 5 hashes to 2 * 31 + 5 = 67, while a move from 5 to 2 gives
        // 157, so direction matters.
        int result = this.fromPosition;
        return result * 31 + this.toPosition;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("ReorderEvent(");
        sb.append("fromPosition=");
        sb.append(this.fromPosition);
        sb.append(", toPosition=");
        sb.append(this.toPosition);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
