/*
 * Sets the height of a chat list row's view, never below minHeight, and reports the applied value
 * through a callback. minHeight and defaultHeight are fixed at class load. Because minHeight reads
 * ActionBarHelper.actionBarConfig, loading this class first initializes ActionBarHelper.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.offline.tako.debug.ITakoDebugService;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionBarLayoutHelper {
    public static final int minHeight;
    public static final int defaultHeight;

    public static final void applyHeight(ChatListAdapter chatListAdapter, int i, Function1<? super Integer, Unit> function1) {
        View view;
        // A null adapter, item view or layout params ends the call without touching the view or
        // calling the callback.
        if (chatListAdapter == null || (view = chatListAdapter.itemView) == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // Requests below the minimum are raised to it, so a request of 0 becomes minHeight.
        int iMax = Math.max(i, minHeight);
        // The height is rewritten when it differs, or every time when text animation is off. Only
        // then is the debug service told and the callback given the clamped height.
        if (layoutParams.height != iMax || !MarkdownFlags.isTextAnimateEnabled()) {
            TakoDebugHelper.INSTANCE.getClass();
            ITakoDebugService debugService = TakoDebugHelper.getDebugService();
            if (debugService != null) {
                debugService.onActionBarHeightChange();
            }
            ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
            if (layoutParams2 != null) {
                layoutParams2.height = iMax;
                function1.invoke(Integer.valueOf(iMax));
            } else {
                layoutParams2 = null;
            }
            ViewUtils5.setLayoutParams(view, layoutParams2);
        }
    }

    static {
        // extra room for the action bar when it is on or any sub mode is enabled
        int i = 0;
        if (!ActionBarFlags.isEnabled()) {
            List<TakoSubModeConfig> list = ActionBarHelper.actionBarConfig.configs;
            // An empty config list leaves i at 0, so only the 24 dp base applies.
            if (!(list instanceof Collection) || !list.isEmpty()) {
                Iterator<TakoSubModeConfig> it = list.iterator();
                while (it.hasNext()) {
                    if (it.next().enabled) {
                        i = DensityUtils9.dpToPx(48.0d);
                        break;
                    }
                }
            }
        } else {
            i = DensityUtils9.dpToPx(48.0d);
        }
        // In debug mode the 48 dp extra is ignored and a small fixed dimension is used instead.
        minHeight = FeatureFlags115.isDebugEnabled ? DimensionUtils2.toPixelSize(DpConverter2.toDimension(Double.valueOf(0.3d))) : DensityUtils9.dpToPx(24.0d) + i;
        defaultHeight = ((Number) ConfigSlot02.lazyValue.getValue()).intValue();
    }
}
