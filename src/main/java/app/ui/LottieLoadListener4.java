/*
 * Completion callback for loading a named animation into a view. On failure it hides the view and
 * records a -1 "lottie_load" event carrying the current user's id. On success it installs the
 * showdown text and font delegates, records a 0 event, then passes the view and name to the
 * supplied callback. The view may be null; in that case only the event and callback steps run.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

import X._154m;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LottieLoadListener4 implements FinishCallback6 {
    public final _154m animationView;
    public final String animationName;
    public final Function2<_154m, String, Unit> callback;

    public LottieLoadListener4(_154m lottieAnimationView, String str, Function2<? super _154m, ? super String, Unit> function2) {
        this.animationView = lottieAnimationView;
        this.animationName = str;
        this.callback = (Function2<_154m, String, Unit>) function2;
    }

    @Override
    public void onFinish(boolean z) {
        // On failure the caller's callback is never invoked; only the hide step and the failure
        // event happen.
        if (!z) {
            _154m lottieAnimationView = this.animationView;
            if (lottieAnimationView != null) {
                DisplayUtils3.hide(lottieAnimationView);
            }
            LiveCommonFunctionEvent.updateLiveFunctions(-1, "GuestShowdownContentManager", "lottie_load", 0L, LanguageControl.getUserId(UserService.getInstance().user().getCurrentUser()), StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("lottie failed for ").append(this.animationName)), "");
            return;
        }
        _154m lottieAnimationView2 = this.animationView;
        if (lottieAnimationView2 != null) {
            // The delegates are set before the callback runs, so the receiver gets a view already
            // set up to localize its texts through ShowdownTextDelegate.
            lottieAnimationView2.setTextDelegate(new ShowdownTextDelegate(lottieAnimationView2));
        }
        _154m lottieAnimationView3 = this.animationView;
        if (lottieAnimationView3 != null) {
            lottieAnimationView3.setFontAssetDelegate(new ShowdownFontAssetDelegate());
        }
        LiveCommonFunctionEvent.updateLiveFunctions(0, "GuestShowdownContentManager", "lottie_load", 0L, LanguageControl.getUserId(UserService.getInstance().user().getCurrentUser()), StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("lottie success for ").append(this.animationName)), "");
        // This runs even when animationView is null, and the callback then receives null as its
        // first argument.
        this.callback.invoke(this.animationView, this.animationName);
    }
}
