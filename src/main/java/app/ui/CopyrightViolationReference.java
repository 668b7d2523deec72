package app.ui;

import com.bytedance.android.livesdk.model.message.RemindMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CopyrightViolationReference extends FunctionReferenceBase implements Function1<RemindMessage, Unit> {
    public CopyrightViolationReference(AnchorRoomPresenter anchorRoomPresenter) {
        // The presenter given here is the receiver that invoke casts back.
        super(1, anchorRoomPresenter, AnchorRoomPresenter.class, "handleCopyrightViolation", "handleCopyrightViolation(Lcom/bytedance/android/livesdk/model/message/RemindMessage;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(RemindMessage remindMessage) {
        ((AnchorRoomPresenter) this.receiver).remindHandler.showRemind(remindMessage);
        return Unit.INSTANCE;
    }
}
