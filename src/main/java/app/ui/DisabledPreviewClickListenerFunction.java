/*
 * Same click-to-toast function, but bound to a VideoVisibilityMenu, whose current video picks the
 * message. The receiver passed in is typed Object, so it must be a VideoVisibilityMenu for
 * invoke's cast to succeed.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DisabledPreviewClickListenerFunction extends FunctionReferenceBase implements Function1 {
    public DisabledPreviewClickListenerFunction(Object videoVisibilityMenu) {
        super(1, videoVisibilityMenu, VideoVisibilityMenu.class, "handleDisabledPreviewCLickListener", "handleDisabledPreviewCLickListener(Landroid/view/View;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Aweme aweme = ((VideoVisibilityMenu) this.receiver).getAweme();
        // Type 0 selects g1m. Otherwise, including a null video, the experiment flag chooses
        // between mi1 (on) and mi2 (off).
        int i = (aweme == null || aweme.getAwemeType() != 0) ? ExperimentUtils.isEnabled() ? R.string.mi1 : R.string.mi2 : R.string.g1m;
        ToastBuilder6 toastBuilder6 = new ToastBuilder6(view);
        toastBuilder6.setMessage(i);
        toastBuilder6.show();
        return Unit.INSTANCE;
    }
}
