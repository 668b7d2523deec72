/*
 * Tints the status bar of an activity. It makes the status bar translucent and adds a colored
 * view, one status bar high, to the decor view. It then makes the content's last child fit system
 * windows and clip to its padding.
 */
package app.ui;

import android.app.Activity;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public final class StatusBarTint {
    public static void applyStatusBarColor(int color, Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        View view = new View(activity);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(activity);

        ViewUtils5.setLayoutParams(view,
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight));

        view.setBackgroundColor(color);

        View decorView = activity.getWindow().getDecorView();
        ((ViewGroup) decorView).addView(view);

        View contentView = activity.findViewById(android.R.id.content);
        ViewGroup viewGroup = (ViewGroup) contentView;

        // Requires the content view to have at least one child and that last child to be a
        // ViewGroup.
        View contentChildView =
            viewGroup.getChildAt(viewGroup.getChildCount() - 1);
        ViewGroup viewGroup2 = (ViewGroup) contentChildView;
        viewGroup2.setFitsSystemWindows(true);
        viewGroup2.setClipToPadding(true);
    }
}
