package app.ui;

import com.bytedance.android.livesdk.model.message.RemindMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AltCopyrightViolationReference extends FunctionReferenceBase implements Function1<RemindMessage, Unit> {
    public AltCopyrightViolationReference(BroadcastRoomController broadcastRoomController) {
        // Arity 1 and the recorded name and signature describe the target; invoke does not read
        // them.
        super(1, broadcastRoomController, BroadcastRoomController.class, "handleCopyrightViolation", "handleCopyrightViolation(Lcom/bytedance/android/livesdk/model/message/RemindMessage;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(RemindMessage remindMessage) {
        ((BroadcastRoomController) this.receiver).remindHandler.showRemind(remindMessage);
        return Unit.INSTANCE;
    }
}
