/*
 * No-argument action that tags the host activity's Hox with "For You" on every call, then, when
 * the service is enabled, launches the profile-recommendation intro coroutine on the IO dispatcher
 * in the activity's lifecycle scope.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.hox.Hox;
import com.ss.android.ugc.aweme.profilerec.ProfileRecommendationService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileRecStartAction extends LambdaBase implements Function0 {
    public final HostActivity hostActivity;
    public final ProfileRecommendationService service;

    public ProfileRecStartAction(HostActivity hostActivity, ProfileRecommendationService service) {
        super(0);
        this.hostActivity = hostActivity;
        this.service = service;
    }

    @Override
    public final Object invoke() {
        Hox.LLJI.obtainHox(this.hostActivity).iG2("For You");
        ProfileRecommendationService service = this.service;
        if (service.enabled) {
            // getAndSet sets started to true and only the call that saw false launches, so the
            // coroutine starts at most once per service; while disabled, started stays false.
            if (!service.started.getAndSet(true)) {
                CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(this.hostActivity), AVDispatchers.ioDispatcher, null, new ProfileRecIntroCoroutine(this.service, this.hostActivity, null), 2);
            }
        }
        return Unit.INSTANCE;
    }
}
