/*
 * Builds and shows two fixed toasts through ToastHelper: one whose centered placement the caller
 * chooses, and a success toast with a tick icon.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.tiktok.lite.R;

public final class PublishToastHelper {

    public static final int DEFAULT_VALUE = 0;

    public static final void showCenterToast(Activity activity, Boolean bool) {
        CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
        boolean z;
        // A null Boolean is treated as false, so the toast is not centered.
        if (bool != null) {
            z = bool.booleanValue();
        } else {
            z = false;
        }
        creativeToastBuilder.isCenterToast(z);
        creativeToastBuilder.messageRes(R.string.l_8);
        // Shown for 2000 here, against 3000 in showSuccessToast.
        creativeToastBuilder.duration(2000L);
        ToastHelper.show(activity, 3012, creativeToastBuilder);
    }

    public static final void showSuccessToast(Activity activity) {
        CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
        creativeToastBuilder.messageRes(R.string.ad0);
        creativeToastBuilder.icon(R.raw.icon_tick_fill_small);
        creativeToastBuilder.iconColorRes(R.attr.zs);
        creativeToastBuilder.duration(3000L);
        ToastHelper.show(activity, 3012, creativeToastBuilder);
    }
}
