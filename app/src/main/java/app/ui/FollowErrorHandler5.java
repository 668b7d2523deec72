/*
 * Reports a failed follow action as a toast, inside a named trace section: an ApiServerException
 * shows its own prompt, and any other throwable shows one fixed string resource.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class FollowErrorHandler5<T> implements Consumer2 {
    /**
     * accept keeps no state, so this single shared instance can be reused.
     */
    public static final FollowErrorHandler5 INSTANCE = new FollowErrorHandler5<>();

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("InteractionGuideLayout@3016.follow$dispose$2");
        Throwable throwable = (Throwable) obj;
        if (throwable instanceof ApiServerException) {
            ToastUtils.showMessage(((ApiServerException) throwable).getPrompt());
        } else {
            ToastUtils.showMessageRes(R.string.vw7);
        }
        TraceSection.end("InteractionGuideLayout@3016.follow$dispose$2");
    }
}
