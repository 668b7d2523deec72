/*
 * Function1 adapter that forwards a BadgeStruct to onBadgeShow on the bound ChatMessage3 and
 * always returns Unit.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.BadgeStruct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BadgeShowListener extends FunctionReferenceBase implements Function1 {
    public BadgeShowListener(ChatMessage3 chatMessage3) {
        // invoke casts the bound ChatMessage3 to BadgeShowReceiver, so it must implement that
        // interface.
        super(1, chatMessage3, BadgeShowReceiver.class, "onBadgeShow", "onBadgeShow(Lcom/bytedance/android/live/base/model/user/BadgeStruct;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((BadgeShowReceiver) this.receiver).onBadgeShow((BadgeStruct) obj);
        return Unit.INSTANCE;
    }
}
