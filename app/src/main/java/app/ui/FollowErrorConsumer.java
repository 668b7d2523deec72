/*
 * Handles a failed follow request inside a TraceLogger begin/end span: an ApiServerException shows
 * its own prompt through ToastUtils, and any other error shows the fixed string resource vw7.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class FollowErrorConsumer<T> implements Consumer2 {
    public static final FollowErrorConsumer INSTANCE = new FollowErrorConsumer<>();

    @Override
    public final void accept(Object o) {
        String traceName = "FollowUtil@2770.doFollow$4";
        TraceLogger.begin(traceName);
        Throwable throwable = (Throwable) o;
        if (throwable instanceof ApiServerException) {
            ToastUtils.showMessage(((ApiServerException) throwable).getPrompt());
        } else {
            ToastUtils.showMessageRes(R.string.vw7);
        }
        TraceLogger.end(traceName);
    }
}
