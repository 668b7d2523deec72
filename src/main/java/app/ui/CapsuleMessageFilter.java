/*
 * Message filter that blocks a capsule message when the context already marks it handled, or when
 * any capsule handler registered for its capsule type returns true from shouldBlock.
 */
package app.ui;

import com.bytedance.android.live.publicscreen.api.IPublicScreenService;
import com.bytedance.android.livesdk.model.message.CapsuleMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;

import java.util.List;

public final class CapsuleMessageFilter implements MessageFilter2 {
    @Override
    public final boolean matches(IMessage message, MessageContext3 context) {
        CapsuleMessage capsuleMessage = (CapsuleMessage) message;
        boolean processed = context.handled;
        if (!processed) {
            List<CapsuleHandler> handlers = ServiceLocator26.getService(IPublicScreenService.class).getCapsuleHandlers(capsuleMessage.capsuleType);
            if (handlers != null) {
                // Every handler is still asked after one has blocked; a null handler or a null
                // handler list counts as not blocking.
                for (CapsuleHandler handler : handlers) {
                    boolean matched = LiveUtilsKt.isTrue(handler != null ? Boolean.valueOf(handler.shouldBlock(context, capsuleMessage)) : null);
                    if (matched) {
                        processed = true;
                    }
                }
            }
        }
        return processed;
    }
}
