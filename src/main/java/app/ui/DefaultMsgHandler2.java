/*
 * Receive-message hooks with default behaviour. checkReceive always returns false, bytes and
 * summary come straight from the message, the ignored-type set is empty and no performance tracker
 * is supplied.
 */
package app.ui;

import com.bytedance.im.core.message.core.metrics.ability.ReceiveMsgPerfTracker;

import java.util.Map;
import java.util.Set;

import okio.ByteString;

/** Default message hooks for the IM SDK. */
public final class DefaultMsgHandler2 implements ReceiveMsgHooks {

    @Override
    @ImSdkHook
    public boolean checkReceive(int source, int stage, Map<String, ? extends Object> context) {
        return false;
    }

    @Override
    @ImSdkHook
    public ByteString getMsgBytes(ChatMessage4 chatMessage) {
        // Returns the message's protobuf content as-is; getMsgSummary likewise returns the raw
        // content unformatted.
        return chatMessage.getContentPB();
    }

    @Override
    @ImSdkHook
    public String getMsgSummary(ChatMessage4 chatMessage) {
        return chatMessage.getContent();
    }

    @Override
    public Set<Integer> getIgnoredTypes() {
        return EmptySet.INSTANCE;
    }

    @Override
    public ReceiveMsgPerfTracker getPerfTracker() {
        return null;
    }
}
