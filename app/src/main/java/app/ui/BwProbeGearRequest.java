/*
 * A probe request that carries a network speed and a protocol, both as ints. The constructor sets
 * both fields. toString prints them for logging.
 */
package app.ui;

public final class BwProbeGearRequest implements ProbeRequest {
    public int netSpeed = -1;
    public int protocol = -1;

    @Override
    public final String toString() {
        // The label printed here differs from the class name, so search logs for this string. The
        // builder comes from StringBuilderUtils and goes back through release.
        return StringBuilderUtils.release(StringBuilderUtils.get().append("BwProbeGearSelectRequest{netSpeed=")
                .append(this.netSpeed)
                .append(", protocol='")
                .append(this.protocol)
                .append('\'')
                .append('}'));
    }

    public BwProbeGearRequest(int netSpeed, int protocol) {
        this.netSpeed = netSpeed;
        this.protocol = protocol;
    }
}
