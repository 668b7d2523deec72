/*
 * Function1 adapter bound to a message item: invoke casts its argument to BadgeStruct, calls
 * onBadgeShow on the item and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.BadgeStruct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BadgeShowCallback extends FunctionReferenceBase implements Function1 {

    public BadgeShowCallback(PublicAreaMessageItem item) {
        // The item is cast to BadgeShowReceiver at each invoke, so it must implement that
        // interface.
        super(1, item, BadgeShowReceiver.class, "onBadgeShow", "onBadgeShow(Lcom/bytedance/android/live/base/model/user/BadgeStruct;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((BadgeShowReceiver) this.receiver).onBadgeShow((BadgeStruct) obj);
        return Unit.INSTANCE;
    }
}
