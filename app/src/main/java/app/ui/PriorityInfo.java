/*
 * Immutable pair of a priority and a minimum width that is compared by value. A bit mask in the
 * constructor lets a caller fall back to the default for each field separately. equals and
 * hashCode both use exactly these two fields, so equal instances hash alike.
 */
package app.ui;

public final class PriorityInfo {
    public final int priority;
    public final int minWidth;

    public PriorityInfo() {
        // Mask 3 sets both bits, so this yields priority Integer.MAX_VALUE and minWidth 0, not the
        // 0 and 0 passed.
        this(0, 0, 3);
    }

    public PriorityInfo(int priority, int minWidth, int mask) {
        // Set bits in mask replace the matching argument with its default
        priority = (mask & 1) != 0 ? Integer.MAX_VALUE : priority;
        minWidth = (mask & 2) != 0 ? 0 : minWidth;
        this.priority = priority;
        this.minWidth = minWidth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PriorityInfo)) {
                return false;
            }

            PriorityInfo objInfo = (PriorityInfo) obj;
            if (this.priority != objInfo.priority) {
                return false;
            }

            if (this.minWidth != objInfo.minWidth) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Int arithmetic wraps on overflow: for the default instance, Integer.MAX_VALUE * 31 wraps
        // to 2147483617, which is still consistent with equals.
        return (this.priority * 31) + this.minWidth;
    }

    @Override
    public final String toString() {

        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("PriorityInfo(priority=");
        sb.append(this.priority);
        sb.append(", minWidth=");
        sb.append(this.minWidth);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
