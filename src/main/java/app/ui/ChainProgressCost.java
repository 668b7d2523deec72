/*
 * Holds the timing data for one request's streaming stages. Raw timestamps use -1 for unset, and
 * Long costs use null for not yet measured. The handlers shown here fill it in: StreamStartHandler
 * sets streamStartTime, FirstAckHandler sets firstAckCost, FirstPacketReceivedHandler sets the
 * first-packet fields, and GeneratingMessageFunction sets generatingChunkCost. Each handler does
 * nothing while startTime is -1, and each writes its results through the record method inherited
 * from TrackerBase.
 */
package app.ui;

public final class ChainProgressCost extends TrackerBase {
    /**
     * The base time for most costs; the shown handlers require it to be set before they measure
     * anything.
     */
    public long startTime = -1;
    /**
     * Set by StreamStartHandler; FirstAckHandler measures from this time rather than from
     * startTime.
     */
    public long streamStartTime = -1;
    public Long firstPacketCost;
    public long firstPacketTime = -1;
    public Long firstAckCost;
    public long firstAckTime = -1;
    public long lastChunkTimestamp = -1;
    public Long lastChunkTime;
    public Long generatingChunkCost;
    public Long wholePacketReceiveLatency;
    public Long firstPacketPresentedCost;
    public long endTime = -1;
    public Long wholeContentPresentedLatency;
    public Long firstPacketNetLatency;

    /**
     * Prints only the six cost summaries; the raw timestamps, the lastChunk fields and
     * generatingChunkCost are left out.
     */
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("TakoChainWholeProgressCost(");
        newBuilder.append("firstAckCost=");
        newBuilder.append(this.firstAckCost);
        newBuilder.append(", ");
        newBuilder.append("firstPacketNetLatency=");
        newBuilder.append(this.firstPacketNetLatency);
        newBuilder.append(", ");
        newBuilder.append("firstPacketCost=");
        newBuilder.append(this.firstPacketCost);
        newBuilder.append(", ");
        newBuilder.append("firstPacketPresentedCost=");
        newBuilder.append(this.firstPacketPresentedCost);
        newBuilder.append(", ");
        newBuilder.append("wholePacketReceiveLatency=");
        newBuilder.append(this.wholePacketReceiveLatency);
        newBuilder.append(", ");
        newBuilder.append("wholeContentPresentedLatency=");
        newBuilder.append(this.wholeContentPresentedLatency);
        newBuilder.append(')');
        return StringBuilderUtils.finish(newBuilder);
    }
}
