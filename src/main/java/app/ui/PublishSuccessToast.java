/*
 * Publish callback that shows a success toast on the top activity after a publish. It uses a fixed
 * string, a tick icon and a tinted icon color.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.hybrid.spark.page.SparkActivity;
import com.ss.android.ugc.aweme.shortvideo.CreateBaseAwemeResponse;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;
import com.ss.android.ugc.aweme.utils.ActivityStack;
import com.ss.android.ugc.tiktok.lite.R;

public final class PublishSuccessToast extends EmptyPublishCallback {
    @Override
    public final void onPublishSuccess(CreateBaseAwemeResponse createBaseAwemeResponse, boolean z, PublishModel publishModel) {
        Activity topActivity = ActivityStack.getTopActivity();
        // The toast appears only when the top activity is a SparkActivity; in any other case, or
        // with no activity, nothing is shown.
        if (topActivity instanceof SparkActivity) {
            ToastBuilder6 toastBuilder6 = new ToastBuilder6(topActivity);
            toastBuilder6.setText(R.string.hqi);
            toastBuilder6.setIcon(R.raw.icon_tick_fill_small);
            toastBuilder6.setIconTintAttr(R.attr.zs);
            toastBuilder6.show();
        }
    }
}
