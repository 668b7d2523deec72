/*
 * Turns a follow failure from a live follow card into a toast, inside a named trace section. An
 * ApiServerException shows its own prompt text, and every other Throwable shows the fixed resource
 * R.string.vw7.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class FollowCardErrorHandler<T> implements Consumer2 {
    public static final FollowCardErrorHandler instance = new FollowCardErrorHandler();

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("ProgrammedLiveFollowCardWidget@cec8.follow$1$1$2");
        Throwable throwable = (Throwable) obj;
        if (throwable instanceof ApiServerException) {
            ToastUtils.show(((ApiServerException) throwable).getPrompt());
        } else {
            ToastUtils.show(R.string.vw7);
        }
        TraceSection.end("ProgrammedLiveFollowCardWidget@cec8.follow$1$1$2");
    }
}
