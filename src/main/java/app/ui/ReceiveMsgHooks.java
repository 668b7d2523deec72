/*
 * Hooks for received messages: the set of types received, a per-message check by conversation
 * type, type and ext map, a perf tracker, and byte and summary extractors.
 */
package app.ui;

import com.bytedance.im.core.message.core.metrics.ability.ReceiveMsgPerfTracker;

import java.util.Map;
import java.util.Set;

import okio.ByteString;

public interface ReceiveMsgHooks {
    Set<Integer> getReceiveTypes();

    @StrategyMarker
    boolean checkReceive(int convType, int type, Map<String, ?> ext);

    ReceiveMsgPerfTracker getPerfTracker();

    @StrategyMarker
    ByteString getMsgBytes(ChatMessage4 msg);

    @StrategyMarker
    String getMsgSummary(ChatMessage4 msg);
}
