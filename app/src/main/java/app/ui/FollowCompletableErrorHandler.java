/*
 * Reports a failed follow completable as a toast, between trace begin and end marks. An
 * ApiServerException supplies its prompt as the text, and any other Throwable falls back to
 * resource R.string.vw7.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class FollowCompletableErrorHandler<T> implements Consumer2 {
    public static final FollowCompletableErrorHandler instance = new FollowCompletableErrorHandler();

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("FollowUtil@2770.followCompletable$2");
        Throwable throwable = (Throwable) obj;
        if (throwable instanceof ApiServerException) {
            ToastUtils.show(((ApiServerException) throwable).getPrompt());
        } else {
            ToastUtils.show(R.string.vw7);
        }
        TraceSection.end("FollowUtil@2770.followCompletable$2");
    }
}
