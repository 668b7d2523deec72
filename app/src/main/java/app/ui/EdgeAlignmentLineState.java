/*
 * An immutable value recording which of the four edges (left, top, right, bottom) an item is
 * docked against, with value equality so two states with the same flags compare and hash alike.
 */
package app.ui;

public final class EdgeAlignmentLineState {
    public final boolean isDockingLeftEdge;
    public final boolean isDockingTopEdge;
    public final boolean isDockingRightEdge;
    public final boolean isDockingBottomEdge;

    /**
     * The no-argument form is the "not docked anywhere" state: all four flags false.
     */
    public EdgeAlignmentLineState() {
        this(false, false, false, false);
    }

    public EdgeAlignmentLineState(boolean dockingLeftEdge, boolean dockingTopEdge, boolean dockingRightEdge, boolean dockingBottomEdge) {
        this.isDockingLeftEdge = dockingLeftEdge;
        this.isDockingTopEdge = dockingTopEdge;
        this.isDockingRightEdge = dockingRightEdge;
        this.isDockingBottomEdge = dockingBottomEdge;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("EdgeAlignmentLineState(left=");
        sb.append(this.isDockingLeftEdge);
        sb.append(", top=");
        sb.append(this.isDockingTopEdge);
        sb.append(", right=");
        sb.append(this.isDockingRightEdge);
        sb.append(", bottom=");
        sb.append(this.isDockingBottomEdge);
        sb.append(')');
        return StringBuilderUtils.finish(sb);
    }

    /**
     * Equal only to another EdgeAlignmentLineState whose four flags all match; a null or a
     * different type gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EdgeAlignmentLineState) {
                EdgeAlignmentLineState edgeAlignmentLineState = (EdgeAlignmentLineState) obj;
                if (this.isDockingLeftEdge == edgeAlignmentLineState.isDockingLeftEdge && this.isDockingTopEdge == edgeAlignmentLineState.isDockingTopEdge && this.isDockingRightEdge == edgeAlignmentLineState.isDockingRightEdge && this.isDockingBottomEdge == edgeAlignmentLineState.isDockingBottomEdge) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the four flag hashes in the fixed order left, top, right, bottom as
        // ((left*31+top)*31+right)*31+bottom, so equal states always hash alike and swapping two
        // edges usually changes the hash.
        return (((((HashCodes.hashBoolean(this.isDockingLeftEdge) * 31) + HashCodes.hashBoolean(this.isDockingTopEdge)) * 31) + HashCodes.hashBoolean(this.isDockingRightEdge)) * 31) + HashCodes.hashBoolean(this.isDockingBottomEdge);
    }
}
