/*
 * Shows a toast when a follow started from the link-mic guide capsule fails. The prompt of an
 * ApiServerException is used when there is one; any other Throwable gets R.string.vw7.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class FollowErrorHandler<T> implements Consumer2 {
    public static final FollowErrorHandler instance = new FollowErrorHandler();

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("LinkMicGuideCapsuleHandler@1a80.follow$dispose$2");
        Throwable throwable = (Throwable) obj;
        if (throwable instanceof ApiServerException) {
            ToastUtils.show(((ApiServerException) throwable).getPrompt());
        } else {
            ToastUtils.show(R.string.vw7);
        }
        TraceSection.end("LinkMicGuideCapsuleHandler@1a80.follow$dispose$2");
    }
}
