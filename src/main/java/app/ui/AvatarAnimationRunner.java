/*
 * Zero-argument function reference bound to an EnlargeAvatarOptActivity receiver; invoking it runs
 * playAvatarAnimation on that receiver and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.enlarge.EnlargeAvatarOptActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AvatarAnimationRunner extends FunctionReferenceBase implements Function0<Unit> {
    public AvatarAnimationRunner(Object obj) {
        // If the receiver is not an EnlargeAvatarOptActivity, invoke fails with
        // ClassCastException.
        super(0, obj, EnlargeAvatarOptActivity.class, "playAvatarAnimation", "playAvatarAnimation()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ((EnlargeAvatarOptActivity) this.receiver).playAvatarAnimation();
        return Unit.INSTANCE;
    }
}
