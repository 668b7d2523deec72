package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.utils.ActivityStack;
import com.ss.android.ugc.tiktok.lite.R;

public final class JumpToLiveHighlightTask implements Runnable {
    /**
     * Stateless, so one shared instance serves every post.
     */
    public static final JumpToLiveHighlightTask INSTANCE = new JumpToLiveHighlightTask();

    @Override
    public final void run() {
        TraceLogger.beginSection("FollowWidgetAssem@ac28.jumpToLiveHighlight$2");
        try {
            Activity topActivity = ActivityStack.getTopActivity();
            // With no top activity, nothing is shown.
            if (topActivity != null) {
                ToastBuilder6 toastBuilder = new ToastBuilder6(topActivity);
                toastBuilder.setMessage(R.string.pik);
                toastBuilder.show();
            }
        } catch (Throwable e) {
            // Throwables the filter accepts are swallowed. Any other throwable is rethrown.
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("FollowWidgetAssem@ac28.jumpToLiveHighlight$2");
    }
}
