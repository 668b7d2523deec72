/*
 * No-argument action that closes the fragment's host activity with no transition animation. It
 * does this only when that activity is a CommonMixPageActivity; otherwise it returns Unit and does
 * nothing.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.commonhost.CommonMixPageActivity;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.commonhost.CommonMixPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommonMixPageBackAction extends LambdaBase implements Function0 {
    public final CommonMixPageFragment fragment;

    public CommonMixPageBackAction(CommonMixPageFragment commonMixPageFragment) {
        super(0);
        this.fragment = commonMixPageFragment;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.fragment.getActivity();
        if (activity instanceof CommonMixPageActivity) {
            activity.finish();
            // Any throwable from DialogHelper6.finishActivity is discarded so the transition
            // override below still runs.
            try {
                DialogHelper6.finishActivity(activity);
            } catch (Throwable th) {
            }
            // Zero for both the enter and exit resource ids turns off the closing animation.
            activity.overridePendingTransition(0, 0);
        }
        return Unit.INSTANCE;
    }
}
