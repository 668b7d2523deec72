/*
 * One-argument function reference: invoke stores num.intValue() in the receiver activity's
 * pendingAvatarChoice field and returns Unit. A null number or a receiver of another type throws.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.enlarge.EnlargeAvatarOptActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AvatarSourceUpdaterAlt extends FunctionReferenceBase implements Function1<Number, Unit> {
    public AvatarSourceUpdaterAlt(Object obj) {
        super(1, obj, EnlargeAvatarOptActivity.class, "updateNewAvatarSource", "updateNewAvatarSource(I)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Number num) {
        ((EnlargeAvatarOptActivity) this.receiver).pendingAvatarChoice = num.intValue();
        return Unit.INSTANCE;
    }
}
