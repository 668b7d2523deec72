/*
 * Two-argument callbacks that share one target. Id 0 sends an approval request for a chat message
 * through ChatApproveApi and attaches two consumers to the result. Id 1 wraps its arguments in a
 * Pair and resumes the target with it. Both return Unit.
 */
package Y;

import X.ChatMessage3;
import X.IoMainSchedulerTransformer;
import X.PublicScreenPresenter;
import X.ServiceLocator12;
import X._01ih;
import X._03KS;

import com.bytedance.android.live.adminsetting.ChatApproveApi;
import com.bytedance.android.livesdk.model.message.ChatMessage;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AObjectS517S0100000_1 implements Function2 {
    public final int $id;

    public Object target;

    public AObjectS517S0100000_1(Object obj, int i) {
        this.$id = i;
        this.target = obj;
    }

    public static final Object approveMessage(AObjectS517S0100000_1 lambda, Object obj, Object obj2) {
        PublicScreenPresenter publicScreenPresenter = (PublicScreenPresenter) lambda.target;
        ChatMessage chatMessage = (ChatMessage) obj;
        ChatMessage3 chatMessage3 = (ChatMessage3) obj2;
        publicScreenPresenter.getClass();
        // A null chatMessage makes this a no-op that still returns Unit.
        if (chatMessage != null) {
            // The request carries the room owner's user id and the message id. The consumers
            // attached next get the presenter and both messages, and ActionHandlerConsumer is
            // built with 4.
            ServiceLocator12.getInstance().getClass();
            ((ChatApproveApi) ServiceLocator12.getService(ChatApproveApi.class))
                    .chatApprove(publicScreenPresenter.room.ownerUserId, chatMessage.getMessageId()).LJIIL(new IoMainSchedulerTransformer<>())
                    .LJJLJ(new SwitchConsumer(publicScreenPresenter, chatMessage3, chatMessage, 1), new ActionHandlerConsumer(4));
        }
        return Unit.INSTANCE;
    }

    public static final Object resumeWithResult(AObjectS517S0100000_1 lambda, Object obj, Object obj2) {
        // Unboxing means obj must be a non-null Boolean. obj2 is passed through as is, including
        // null.
        boolean booleanValue = (Boolean) obj;
        Pair<Boolean, Object> pair = new Pair<>(booleanValue, obj2);
        _03KS continuation = (_03KS) lambda.target;
        _01ih.constructor_impl(pair);
        // The Pair itself goes to resumeWith, with the flag first and the untouched obj2 second.
        continuation.resumeWith(pair);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                return approveMessage(this, obj, obj2);
            case 1:
                return resumeWithResult(this, obj, obj2);
            default:
                return null;
        }
    }
}
