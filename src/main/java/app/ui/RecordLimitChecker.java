/*
 * Reports whether the recorded duration has hit the maximum, showing a toast when it has.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.tiktok.lite.R;

public final class RecordLimitChecker {
    public static final boolean isDurationLimitReached(LiveCameraApi cameraController, Context context) {
        // Equality counts as reached: a current duration of 15000 with a max of 15000 returns true
        // and shows the toast.
        if (cameraController.getDurationInfo().getCurrentDuration() >= cameraController.getDurationInfo().getMaxDuration()) {
            CreativeToastBuilder builder = new CreativeToastBuilder();
            builder.messageRes(R.string.yiz);
            builder.duration(3000L);
            ToastHelper7.show(context, 3024, builder);
            return true;
        }
        return false;
    }
}
