/*
 * A calendar list entry defined entirely by one timestamp. equals compares only that value,
 * hashCode derives from it through ViewUtils5.hashLong, and toString prints it. Two instances
 * built from the same timestamp are therefore interchangeable as keys or list items.
 */
package app.ui;

public final class MonthHeaderItem extends CalendarItem {
    public final long timestamp;

    public MonthHeaderItem(long timestamp) {
        super();
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MonthHeaderItem)) {
            return false;
        }
        return this.timestamp == ((MonthHeaderItem) other).timestamp;
    }

    @Override
    public int hashCode() {
        return ViewUtils5.hashLong(this.timestamp);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.toText(StringBuilderUtils
                .newBuilder()
                .append("MonthHeaderItem(timestamp=")
                .append(this.timestamp)
                .append(')'));
    }
}
