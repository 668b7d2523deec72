/*
 * Shows a toast when a follow from the nickname element fails. An ApiServerException displays its
 * own prompt, and any other Throwable displays R.string.vw7, with trace marks around both cases.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class FollowErrorHandler3<T> implements Consumer2 {
    public static final FollowErrorHandler3 instance = new FollowErrorHandler3();

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("NicknameBizViewElement@2bb5.follow$2");
        Throwable throwable = (Throwable) obj;
        if (throwable instanceof ApiServerException) {
            ToastUtils.show(((ApiServerException) throwable).getPrompt());
        } else {
            ToastUtils.show(R.string.vw7);
        }
        TraceSection.end("NicknameBizViewElement@2bb5.follow$2");
    }
}
