/*
 * Time-window dimension that holds a key and a size, always reports priority -1 whatever the size,
 * and prints both fields in toString.
 */
package app.ui;

public final class ActiveDayDimension extends OutreachBaseTask {

    public final String key;
    public final int size;

    public ActiveDayDimension(String key, int size) {
        this.key = key;
        this.size = size;
    }

    @Override
    public final int getPriority() {
        return -1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("ActiveDayDimension: key:").append(key).append(", size:").append(size);
        return StringBuilderUtils.toText(sb);
    }
}
