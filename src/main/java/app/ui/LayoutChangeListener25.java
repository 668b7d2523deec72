/*
 * Sizes a target view once its anchor view has been laid out, then on API levels below 29 gives it
 * a top-to-bottom gradient background of that height from the CoverFragment. Kind 0 makes the
 * target as tall as the anchor minus the status bar, and kind 1 makes it half as tall; other kinds
 * do nothing.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

public class LayoutChangeListener25 implements View.OnLayoutChangeListener {
    public final int kind;
    public Object targetView;
    public Object fragment;

    public LayoutChangeListener25(View targetView, CoverFragment fragment, int kind) {
        this.kind = kind;
        this.targetView = targetView;
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch(kind) {
            case 0: {
                // Unregistering first makes this a one-shot listener, so later layout passes
                // cannot resize the target again.
                view.removeOnLayoutChangeListener(this);
                ((View)this.targetView).getLayoutParams().height = view.getHeight()
                        - ScreenUtils.getStatusBarHeight(((CoverFragment)this.fragment).requireSceneContext());
                ViewUtils5.setLayoutParams(((View)this.targetView), ((View)this.targetView).getLayoutParams());
                int i = Build.VERSION.SDK_INT;
                // The gradient uses the height just written into the layout params, not a measured
                // height, because the new layout has not happened yet.
                if (i < 29) {
                    int height = ((View)this.targetView).getLayoutParams().height;
                    ((View)this.targetView).setBackground(((CoverFragment)this.fragment).createGradient(GradientDrawable.Orientation.TOP_BOTTOM, height));
                    break;
                }
                return;
            }
            case 1: {
                view.removeOnLayoutChangeListener(this);
                ((View)this.targetView).getLayoutParams().height = view.getHeight() / 2;
                ViewUtils5.setLayoutParams(((View)this.targetView), ((View)this.targetView).getLayoutParams());
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt < 29) {
                    int height = ((View)this.targetView).getLayoutParams().height;
                    ((View)this.targetView).setBackground(((CoverFragment)this.fragment).createGradient(GradientDrawable.Orientation.TOP_BOTTOM, height));
                    break;
                }
                return;
            }
        }
        return;
    }
}
