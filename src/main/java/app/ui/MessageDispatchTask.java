/*
 * No-argument Kotlin function that routes one incoming IM message for a handler. It returns at
 * once if the handler's lifecycle is disposed, then looks up the ListenerRegistration stored under
 * key; with none, it only logs a warning for LinkMessage or LinkLayerMessage and returns.
 * Otherwise it may park a LinkLayerMessage in pendingMessages by id, hands a Protobuf
 * LinkMicBaseMessage to the registration's consumer while the registration is live, and finally
 * passes any unparked LinkLayerMessage of the handler's own scene to handleMessage.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.LinkMessage;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MessageDispatchTask implements Function0 {
    public final LinkMicMessageHandler manager;
    public final String key;
    public final IMessage message;
    public final byte[] data;
    public final LinkMicImMessageExtra imExtra;

    public MessageDispatchTask(LinkMicMessageHandler manager, String key, IMessage message, byte[] data, LinkMicImMessageExtra imExtra) {
        this.manager = manager;
        this.key = key;
        this.message = message;
        this.data = data;
        this.imExtra = imExtra;
    }

    @Override
    public Object invoke() {
        // Checked first so that nothing is looked up, logged or delivered once the handler is
        // disposed.
        if (manager.lifecycle.isDisposed()) {
            return Unit.INSTANCE;
        }
        ListenerRegistration registration = manager.listenerRegistrations.get(key);
        if (registration == null) {
            IMessage message = this.message;
            LinkMicMessageHandler handler = manager;
            if ((message instanceof LinkMessage) || (message instanceof LinkLayerMessage)) {
                Logger.wWithSource(handler.context.logger, handler.tag, StringBuilderPool.release(StringBuilderPool.acquire().append("on LinkMic Message miss handler: ").append(message)), null, null);
            }
            return Unit.INSTANCE;
        }
        IMessage message = this.message;
        LinkMicMessageHandler handler = manager;
        byte[] bytes = data;
        LinkMicImMessageExtra extra = imExtra;
        boolean isLinkMessage = message instanceof LinkLayerMessage;
        boolean handled;
        if (isLinkMessage) {
            LinkLayerMessage linkMessage = (LinkLayerMessage) message;
            // While muted, and for message types 13..19, the message is only kept by id
            if (handler.context.isMuted()) {
                // Muting wins over type: any LinkLayerMessage, whatever its type, is parked here
                // and marked handled, so handleMessage below is skipped for it.
                handler.pendingMessages.put(linkMessage.getMessageId(), linkMessage);
                handled = true;
            } else {
                // Example: type 15 is parked and marked handled, while type 12 or 20 falls to
                // default, stays unhandled and may reach handleMessage.
                switch (linkMessage.messageType) {
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                        handler.pendingMessages.put(linkMessage.getMessageId(), linkMessage);
                        handled = true;
                        break;
                    default:
                        handled = false;
                        break;
                }
            }
        } else {
            handled = false;
        }
        // The consumer receives the raw bytes and extra, not the parsed message, and receives them
        // even for messages parked above.
        LinkMicBaseMessage baseMessage = new LinkMicBaseMessage(LinkMicPlayType.Protobuf, bytes, extra);
        // A disposed registration only gets a warning; the scene checks and handleMessage below
        // still run.
        if (!registration.disposable.isDisposed()) {
            registration.consumer.accept(baseMessage);
        } else {
            Logger.wWithSource(registration.logTag, registration.logMarker, "call on message when it dispoesd", null, null);
        }
        if (!handled) {
            // A LinkMessage is only logged here, never passed on; the scene check merely picks
            // which line is written.
            if (message instanceof LinkMessage) {
                if (((LinkMessage) message).scene != handler.scene) {
                    Logger.info(handler.context.logger, handler.tag, "ignore message because of wrong scene ", null, null);
                } else {
                    Logger.info(handler.context.logger, handler.tag, "on LinkMessage ignored", null, null);
                }
            } else if (isLinkMessage) {
                LinkLayerMessage linkMessage = (LinkLayerMessage) message;
                // A LinkLayerMessage from another scene is dropped with the handler's scene
                // logged; on a match it goes to handleMessage with a null second argument.
                if (linkMessage.scene != handler.scene) {
                    Logger.info(handler.context.logger, handler.tag, StringBuilderPool.release(StringBuilderPool.acquire().append("ignore message because of wrong scene[").append(handler.scene).append(']')), null, null);
                } else {
                    handler.handleMessage(linkMessage, null);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
