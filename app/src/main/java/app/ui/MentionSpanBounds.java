/*
 * Holds the start and end x/y coordinates of a mention span as final ints, with equality, hashing
 * and the text form all built from the four values.
 */
package app.ui;

public final class MentionSpanBounds
   {
    public final int mentionSpanEndX;

    public final int mentionSpanEndY;

    public final int mentionSpanStartX;

    public final int mentionSpanStartY;

    /**
     * All four coordinates start at 0.
     */
    public MentionSpanBounds() {
        this(0, 0, 0, 0);
    }

    public MentionSpanBounds(int startX, int startY, int endX, int endY) {
        this.mentionSpanStartX = startX;
        this.mentionSpanStartY = startY;
        this.mentionSpanEndX = endX;
        this.mentionSpanEndY = endY;
    }

    /**
     * Equal only to another MentionSpanBounds with the same four coordinates; the same reference
     * returns true at once, and null fails the instanceof test.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MentionSpanBounds)) {
                return false;
            }
            MentionSpanBounds other = (MentionSpanBounds) obj;
            if (this.mentionSpanStartX != other.mentionSpanStartX || this.mentionSpanStartY != other.mentionSpanStartY || this.mentionSpanEndX != other.mentionSpanEndX || this.mentionSpanEndY != other.mentionSpanEndY) {
                return false;
            }
        }
        return true;
    }

    /**
     * Combines the fields in order with multiplier 31; for (1,2,3,4) it gives ((1*31+2)*31+3)*31+4
     * = 31810, and int overflow simply wraps.
     */
    public final int hashCode() {
        return (((((Integer.hashCode(this.mentionSpanStartX) * 31) + Integer.hashCode(this.mentionSpanStartY)) * 31) + Integer.hashCode(this.mentionSpanEndX)) * 31) + Integer.hashCode(this.mentionSpanEndY);
    }

    public final String toString() {
        return StringBuilderPool.release(StringBuilderPool.acquire().append("StreakMentionStruct(mentionSpanStartX=").append(this.mentionSpanStartX)
                .append(", mentionSpanStartY=").append(this.mentionSpanStartY).append(", mentionSpanEndX=").append(this.mentionSpanEndX)
                .append(", mentionSpanEndY=").append(this.mentionSpanEndY).append(')'));
    }
}
