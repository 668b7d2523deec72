/*
 * A function reference bound to onEventFirstPacketReceived, taking server timing, chunk-stream
 * timing and a log id. On the first packet after startTime is set, it records the total
 * first-packet cost and the chunk-stream cost. It then splits the total into network, server and
 * engine parts, and stores the log id once on the shared messageInfo.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.ServerProcessInfo;

import kotlin.Unit;

public final class FirstPacketReceivedHandler extends FunctionReferenceBase implements ThreeArgCallback {
    public Object invoke(Object o, Object o2, Object o3) {
        ServerProcessInfo serverProcessInfo = (ServerProcessInfo) o;
        TrackChunkStreamCost trackChunkStreamCost = (TrackChunkStreamCost) o2;
        String str = (String) o3;
        TakoE2ETracker takoE2ETracker = (TakoE2ETracker) this.receiver;
        takoE2ETracker.getClass();
        ChainProgressCost chainProgressCost = TakoE2ETracker.timingInfo;
        // Without server timing, nothing is recorded, not even the total cost, and a later packet
        // can still count as the first.
        if (chainProgressCost.startTime != -1 && serverProcessInfo != null) {
            // Only the first packet is measured; once firstPacketCost is set, later packets are
            // ignored.
            if (chainProgressCost.firstPacketCost == null) {
                chainProgressCost.firstPacketTime = System.currentTimeMillis();
                Long valueOf = Long.valueOf(chainProgressCost.firstPacketTime - chainProgressCost.startTime);
                chainProgressCost.firstPacketCost = valueOf;
                long j = 0;
                chainProgressCost.record(valueOf != null ? valueOf.longValue() : 0, "first_packet_cost");
                if (trackChunkStreamCost != null) {
                    // Time from the chunk-stream timestamp to this packet, recorded only when that
                    // timestamp is available.
                    chainProgressCost.record(chainProgressCost.firstPacketTime - trackChunkStreamCost.timestamp, "chunk_stream_first_packet_cost");
                }
                Long l = chainProgressCost.firstPacketCost;
                if (l != null) {
                    // Network share: total first-packet time minus server, engine and client pre-request time
                    Long valueOf2 = Long.valueOf(l.longValue() - serverProcessInfo.serverChunkLatency) - serverProcessInfo.engineChunkLatency - (chainProgressCost.streamStartTime - chainProgressCost.startTime);
                    // For example, startTime 1000, stream start 1050 and first packet 1600 give a
                    // total of 600. With server 200 and engine 150, the network share is 600 - 200
                    // - 150 - 50 = 200.
                    chainProgressCost.firstPacketNetLatency = valueOf2;
                    if (valueOf2 != null) {
                        j = valueOf2.longValue();
                    }
                    chainProgressCost.record(j, "first_packet_net_cost");
                    chainProgressCost.record(serverProcessInfo.serverChunkLatency, "first_packet_server_cost");
                    chainProgressCost.record(serverProcessInfo.engineChunkLatency, "first_packet_engine_cost");
                    TakoE2ETracker.INSTANCE.getClass();
                    MessageInfo2 messageInfo = TakoE2ETracker.messageInfo;
                    // The log id is set only once. A null id is stored as null, so a later packet
                    // in another request can still set it, but it is recorded as an empty string.
                    if (messageInfo.logId == null) {
                        messageInfo.logId = str;
                        if (str == null) {
                            str = "";
                        }
                        messageInfo.record(str, "tako_log_id");
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public FirstPacketReceivedHandler(TakoE2ETracker takoE2ETracker) {
        super(3, takoE2ETracker, TakoE2ETracker.class, "onEventFirstPacketReceived", "onEventFirstPacketReceived(Lcom/ss/android/ugc/aweme/tako/ccl/model/api/ServerProcessInfo;Lcom/ss/android/ugc/aweme/tako/base/handlers/MessageChunkProxy$TrackChunkStreamCost;Ljava/lang/String;)V", 0);
    }
}
