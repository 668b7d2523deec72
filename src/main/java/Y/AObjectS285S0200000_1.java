/*
 * When invoked, runs a callback for a public-area message item. Kinds 0, 1 and 2 run the same
 * body, and any other kind returns null. The holder's message is read at invoke time, so the
 * callback sees the message the item holds then. Only ChatMessage instances are passed on,
 * together with the holder; other types and null are skipped, and Unit is returned either way.
 */
package Y;

import app.ui.PublicAreaMessageItem;
import app.ui.BaseMessage2;

import com.bytedance.android.livesdk.model.message.ChatMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class AObjectS285S0200000_1 implements Function0 {
    public final int $owner;
    public Object holder;
    /**
     * Stored as Object and cast to Function2 on invoke, so the AObjectS517S0100000_1 given to the
     * constructor must implement Function2.
     */
    public Object callback;

    public AObjectS285S0200000_1(PublicAreaMessageItem holder, AObjectS517S0100000_1 callback, int kind) {
        this.$owner = kind;
        this.holder = holder;
        this.callback = callback;
    }

    public static final Object invokeMessageCallback(AObjectS285S0200000_1 self) {
        PublicAreaMessageItem holder = (PublicAreaMessageItem) self.holder;
        Function2 callback = (Function2) self.callback;
        BaseMessage2 message = holder.message;
        // instanceof is false for null, so a holder with no message invokes nothing.
        if (message instanceof ChatMessage) {
            callback.invoke(message, holder);
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeMessageCallbackAlt(AObjectS285S0200000_1 self) {
        PublicAreaMessageItem holder = (PublicAreaMessageItem) self.holder;
        Function2 callback = (Function2) self.callback;
        BaseMessage2 message = holder.message;
        if (message instanceof ChatMessage) {
            callback.invoke(message, holder);
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeMessageCallbackOther(AObjectS285S0200000_1 self) {
        PublicAreaMessageItem holder = (PublicAreaMessageItem) self.holder;
        Function2 callback = (Function2) self.callback;
        BaseMessage2 message = holder.message;
        if (message instanceof ChatMessage) {
            callback.invoke(message, holder);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (this.$owner) {
            case 0:
                return invokeMessageCallback(this);
            case 1:
                return invokeMessageCallbackAlt(this);
            case 2:
                return invokeMessageCallbackOther(this);
            default:
                return null;
        }
    }
}
