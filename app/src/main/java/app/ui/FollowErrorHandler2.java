/*
 * Converts a follow error from the guide follow view into a toast, within a trace section. An
 * ApiServerException shows its prompt, and any other Throwable shows the fallback resource
 * R.string.vw7.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class FollowErrorHandler2<T> implements Consumer2 {
    public static final FollowErrorHandler2 instance = new FollowErrorHandler2();

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("GuideViewTypeFollow@d5d5.follow$dispose$2");
        Throwable throwable = (Throwable) obj;
        if (throwable instanceof ApiServerException) {
            ToastUtils.show(((ApiServerException) throwable).getPrompt());
        } else {
            ToastUtils.show(R.string.vw7);
        }
        TraceSection.end("GuideViewTypeFollow@d5d5.follow$dispose$2");
    }
}
