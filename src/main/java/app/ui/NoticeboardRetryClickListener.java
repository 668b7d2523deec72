/*
 * A click listener that shows a toast only while the user is in link-mic as a guest; otherwise the
 * click does nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class NoticeboardRetryClickListener implements View.OnClickListener {
    public static final NoticeboardRetryClickListener INSTANCE = new NoticeboardRetryClickListener();

    @Override
    public final void onClick(View view) {
        if (LinkMicState.isInLinkMicAsGuest()) {
            ToastUtils.showToast(R.string.w7q);
        }
    }
}
