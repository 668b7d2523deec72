/*
 * Function bound to a VideoVisibilityPresenter that, when the view is clicked, shows a toast on
 * that view. The message depends on the type of the presenter's current video.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DisabledPreviewClickFunction extends FunctionReferenceBase implements Function1 {
    public DisabledPreviewClickFunction(ComponentSection videoVisibilityPresenter) {
        // Records the receiver and the target method's name and JVM signature. invoke computes the
        // toast itself, and the receiver must be a VideoVisibilityPresenter or the cast there
        // fails.
        super(1, videoVisibilityPresenter, VideoVisibilityPresenter.class, "handleDisabledPreviewCLickListener", "handleDisabledPreviewCLickListener(Landroid/view/View;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Aweme aweme = ((VideoVisibilityPresenter) this.receiver).getAweme();
        // A type-0 video gets g1m. A null video or any other type gets mi1 when
        // ExperimentUtils.isEnabled() is true, else mi2. For example, a null video with the
        // experiment off shows mi2.
        int i = (aweme == null || aweme.getAwemeType() != 0) ? ExperimentUtils.isEnabled() ? R.string.mi1 : R.string.mi2 : R.string.g1m;
        ToastBuilder6 toastBuilder6 = new ToastBuilder6(view);
        toastBuilder6.setMessage(i);
        toastBuilder6.show();
        return Unit.INSTANCE;
    }
}
