/*
 * One-argument function reference described as updateNewAvatarSource on an
 * EnlargeAvatarOptActivity. Invoke writes the number's int value into the receiver's
 * pendingAvatarChoice field.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.enlarge.EnlargeAvatarOptActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AvatarSourceUpdater extends FunctionReferenceBase implements Function1<Number, Unit> {
    public AvatarSourceUpdater(Object obj) {
        super(1, obj, EnlargeAvatarOptActivity.class, "updateNewAvatarSource", "updateNewAvatarSource(I)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Number num) {
        ((EnlargeAvatarOptActivity) this.receiver).pendingAvatarChoice = num.intValue();
        return Unit.INSTANCE;
    }
}
