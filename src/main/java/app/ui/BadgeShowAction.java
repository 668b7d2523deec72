/*
 * Function1 adapter that passes its single argument, cast to BadgeStruct, to onBadgeShow on the
 * bound item and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.BadgeStruct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BadgeShowAction extends FunctionReferenceBase implements Function1 {
    public BadgeShowAction(PublicAreaMessageItem item) {
        // The item must implement BadgeShowReceiver, because invoke casts the receiver to it.
        super(1, item, BadgeShowReceiver.class, "onBadgeShow", "onBadgeShow(Lcom/bytedance/android/live/base/model/user/BadgeStruct;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((BadgeShowReceiver) this.receiver).onBadgeShow((BadgeStruct) obj);
        return Unit.INSTANCE;
    }
}
