/*
 * Time-window dimension measured in calendar days, whose priority scales the day count onto the
 * same seconds scale that SecondDimension uses directly.
 */
package app.ui;

public final class CalendarDayDimension extends OutreachBaseTask {

    public final String key;
    public final int size;

    public CalendarDayDimension(String key, int size) {
        this.key = key;
        this.size = size;
    }

    @Override
    public final int getPriority() {
        // Days times 86400 seconds, so a size of 2 gives 172800; any size above 24855 overflows
        // int and wraps negative.
        return size * 86400;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("CalendarDayDimension: key:").append(key).append(", size:").append(size);
        return StringBuilderUtils.toText(sb);
    }
}
