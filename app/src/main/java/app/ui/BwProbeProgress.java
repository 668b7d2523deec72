/*
 * Mutable holder of a level, a net speed and an index for a BwProbe progress; netSpeed starts at
 * -1 rather than 0, and toString prints all three fields in braces.
 */
package app.ui;

public final class BwProbeProgress {
    public int level;
    public int netSpeed = -1;
    public int index;

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("BwProbeProgress{level=")
                .append(level)
                .append(", netSpeed=")
                .append(netSpeed)
                .append(", index=")
                .append(index)
                .append('}'));
    }
}
