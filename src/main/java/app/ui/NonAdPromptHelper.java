/*
 * Decides whether a flagged non-ad video should get a prompt and, when an activity can be found,
 * shows it as a toast. The return value only reports whether the prompt applied. It is true for a
 * flagged non-ad even when the context is null or no activity is found, in which case nothing is
 * shown.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

public final class NonAdPromptHelper {
    public static final int DEFAULT_CODE = 0;

    public static boolean showNonAdPromptIfNeeded(Context context, Aweme aweme) {
        boolean z = false;
        if (aweme == null) {
            return false;
        }
        // 检查是否需要显示非广告提示
        boolean hasPromptFlag = AdUtils2.hasPromptFlag(aweme);
        
        // Ads never get the prompt, whatever the flag says.
        if (!aweme.isAd() && hasPromptFlag) {
            z = true;
            if (context != null) {
                // 获取Activity并显示提示
                Activity activity = ActivityResolver.findActivity(context);
                if (activity != null) {
                    ToastBuilder6 toast = new ToastBuilder6(activity);
                    toast.setText(R.string.c57);
                    toast.show();
                }
            }
        }
        
        return z;
    }
}
