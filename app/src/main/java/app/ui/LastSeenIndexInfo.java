/*
 * Immutable value record of three fields: an int index, a long accumulated stay time and a
 * last-image flag. equals compares all three, and hashCode mixes the same three in the same order.
 */
package app.ui;

public final class LastSeenIndexInfo {
    public final int lastSeenIndex;
    public final long accumulatedStayTime;
    public final boolean hasVisitedLastImage;

    public LastSeenIndexInfo(int lastSeenIndex, long accumulatedStayTime, boolean hasVisitedLastImage) {
        this.lastSeenIndex = lastSeenIndex;
        this.accumulatedStayTime = accumulatedStayTime;
        this.hasVisitedLastImage = hasVisitedLastImage;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LastSeenIndexInfo)) {
            return false;
        }
        LastSeenIndexInfo lastSeenIndexInfo = (LastSeenIndexInfo) obj;
        if (this.lastSeenIndex != lastSeenIndexInfo.lastSeenIndex) {
            return false;
        }
        // Stay time must match exactly as a long for records to be equal.
        if (this.accumulatedStayTime != lastSeenIndexInfo.accumulatedStayTime) {
            return false;
        }
        return this.hasVisitedLastImage == lastSeenIndexInfo.hasVisitedLastImage;
    }

    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31: (index*31 + h(time))*31 +
        // h(flag). For index 2 this is 1922 + 31*h(time) + h(flag), so records that compare equal
        // always hash alike.
        return (((this.lastSeenIndex * 31) + ViewUtils2.hashLong(this.accumulatedStayTime)) * 31) + ViewUtils2.hashBoolean(this.hasVisitedLastImage);
    }

    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("LastSeenIndexInfo(lastSeenIndex=").append(this.lastSeenIndex)
                .append(", accumulatedStayTime=").append(this.accumulatedStayTime).append(", hasVisitedLastImage=").append(this.hasVisitedLastImage)
                .append(')'));
    }
}
