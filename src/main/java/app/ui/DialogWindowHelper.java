/*
 * Configures a dialog fragment as a transparent, undimmed panel anchored to a bottom corner of the
 * screen. The fragment gets a no-title style when attached, setupWindow sizes and offsets the
 * window, and setupDialog lets touches outside cancel it. The horizontal offset depends on a
 * settings flag, the orientation and the host's wide layout, and the vertical offset adds the
 * navigation bar height.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.android.livesdkapi.host.user.IHostPad;
import com.ss.android.ugc.tiktok.lite.R;

public final class DialogWindowHelper implements DialogLifecycleCallback {
    public static final int DEFAULT_LAYOUT_ID = 0;
    public final int layoutId;

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    public DialogWindowHelper(int i) {
        this.layoutId = i;
    }

    @Override
    public final void onFragmentAttached(DialogFragment dialogFragment) {
        // Style 1 is DialogFragment.STYLE_NO_TITLE.
        dialogFragment.setStyle(1, R.style.agq);
    }

    @Override
    public final void setupWindow(Dialog dialog) {
        int i;
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.0f;
            Context context = window.getContext();
            float widthDp = DimensionUtils.pxToDp(ScreenUtils.getScreenWidth(dialog.getContext()), context);
            // Width is capped at 375dp
            if (widthDp <= 0.0f || widthDp > 375.0f) {
                widthDp = 375.0f;
            }
            // For example, a 360dp-wide screen keeps 360dp, while 800dp or a non-positive result
            // becomes 375dp; the value is then converted back to pixels.
            attributes.width = (int) DisplayUtils.dpToPx(widthDp);
            attributes.height = ScreenMetrics.getScreenHeight(window.getContext());
            float f;
            // x is 266dp only when the flag is false and the device is in landscape, otherwise
            // 24dp. A wide pad layout adds 375dp, so for example 24 + 375 gives 399dp.
            if (!LiveSettingKeys.DIALOG_OFFSET_FLAG.getValue().booleanValue() && !DisplayUtils.isPortrait()) {
                f = 266.0f;
            } else {
                f = 24.0f;
            }
            if (ServiceLocator.getService(IHostPad.class).isWideLayout()) {
                f += 375.0f;
            }
            attributes.x = (int) DisplayUtils.dpToPx(f);
            if (DisplayUtils.isPortrait()) {
                i = (int) DisplayUtils.dpToPx(72.0f);
            } else {
                i = (int) DisplayUtils.dpToPx(76.0f);
            }
            // y is 72dp in portrait or 76dp in landscape, plus the navigation bar height in
            // pixels.
            attributes.y = i + getNavigationBarHeight(dialog.getContext());
            int horizontalGravity = 5;
            if (DisplayUtils.isRtl()) {
                horizontalGravity = 3;
            }
            // Gravity is RIGHT (5), or LEFT (3) in right-to-left layouts, combined with BOTTOM
            // (80), so x and y are measured from that bottom corner.
            attributes.gravity = horizontalGravity | 80;
            attributes.softInputMode = 0;
            window.setAttributes(attributes);
            window.setWindowAnimations(R.style.an);
        }
    }

    @Override
    public final void setupDialog(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public final void onDialogDismissed(Dialog dialog) {
        // Feature 1 is Window.FEATURE_NO_TITLE.
        dialog.requestWindowFeature(1);
    }

    @Override
    public final void onDialogReady(Dialog dialog) {
    }

    /**
     * When the host's top activity reports orientation 2, the height is read from its
     * navigationBarBackground view, or 0 if that view is absent. With no host service or no
     * activity, or with any other orientation, NavigationBarUtils computes the height from the
     * context.
     */
    public static int getNavigationBarHeight(Context context) {
        IHostAction iHostAction = ServiceLocator.getService(IHostAction.class);
        if (iHostAction != null) {
            Activity topActivity = iHostAction.getTopActivity();
            if (topActivity != null && NavigationBarUtils.getOrientation(topActivity) == 2) {
                if (NavigationBarUtils.getOrientation(topActivity) == 2) {
                    View navigationBar = topActivity.findViewById(android.R.id.navigationBarBackground);
                    if (navigationBar != null) {
                        return navigationBar.getHeight();
                    }
                }
                return 0;
            }
        }
        return NavigationBarUtils.getNavigationBarHeight(context);
    }
}
