/*
 * Reacts to a value change by updating a view, and neither case reads the new value. For $t 0,
 * receiver$0 is a PlaygroundEntryScene whose scene config loads a bitmap sized to the ImageView in
 * this$0, delivered through a ScopedBitmapCallback tied to the lifecycle scope in this$1. For $t
 * 1, receiver$0 is a view whose top margin may be reset from the status bar height of the
 * ShareHintScene's activity in this$1.
 */
package Y;

import X.DensityUtils2;
import X.DimensionUtils2;
import X.DpConverter2;
import X.FeatureFlags105;
import X.PlaygroundEntryScene;
import X.ScopedBitmapCallback;
import X.ShareHintScene;
import X.ValueObserver;
import X.ViewUtils5;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

public class AObjectS187S0300000_2 implements ValueObserver {
    // Selects which of the grouped lambda bodies onChanged runs.
    public final int $t;
    public Object receiver$0;
    public Object this$0;
    public Object this$1;

    public AObjectS187S0300000_2(Object obj, Object obj2, Object obj3, int i) {
        this.$t = i;
        this.receiver$0 = obj;
        this.this$0 = obj2;
        this.this$1 = obj3;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.$t) {
            // Width and height are read when the change arrives, so a view not yet laid out passes
            // its current sizes, which can be 0.
            case 0:
                ((PlaygroundEntryScene) this.receiver$0).sceneConfig.loadBitmap(((ImageView) this.this$0).getWidth(), ((ImageView) this.this$0).getHeight(), false, false, new ScopedBitmapCallback((LifecycleCoroutineScope) this.this$1, (ImageView) this.this$0), false);
                return;
            case 1:
                ViewGroup.LayoutParams layoutParams = ((View) this.receiver$0).getLayoutParams();
                // Only margin layout params carry a top margin, so other param types leave the
                // view unchanged.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    // The margin is rewritten only when FeatureFlags105.hasTopMargin returns false
                    // for this$0, 14 dp in pixels and the current top margin; the new value is the
                    // status bar height plus 24 dp in pixels.
                    if (!(marginLayoutParams == null || FeatureFlags105.hasTopMargin((View) this.this$0, DimensionUtils2.toPx(DpConverter2.dp(14)), marginLayoutParams.topMargin, true))) {
                        marginLayoutParams.topMargin = ScreenUtils.getStatusBarHeight(((ShareHintScene) this.this$1).requireActivity()) + DensityUtils2.dpToPx(24.0d);
                        ViewUtils5.updateLayoutParams((View) this.receiver$0, marginLayoutParams);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
