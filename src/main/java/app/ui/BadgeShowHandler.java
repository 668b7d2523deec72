/*
 * Function1 adapter bound to a ChatMessage3: invoke casts its argument to BadgeStruct, forwards it
 * to onBadgeShow and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.BadgeStruct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BadgeShowHandler extends FunctionReferenceBase implements Function1 {
    public BadgeShowHandler(ChatMessage3 chatMessage3) {
        // The ChatMessage3 is cast to BadgeShowReceiver at each invoke, so it must implement that
        // interface.
        super(1, chatMessage3, BadgeShowReceiver.class, "onBadgeShow", "onBadgeShow(Lcom/bytedance/android/live/base/model/user/BadgeStruct;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((BadgeShowReceiver) this.receiver).onBadgeShow((BadgeStruct) obj);
        return Unit.INSTANCE;
    }
}
