/*
 * Composable helper that finds the Window behind the current View and remembers a GraphicsHolder
 * built for it. The window comes from a WindowProvider parent first, then the resolved activity.
 * The ImmersionBar is taken from or added to the global map ImmersionBar.LJIILIIL, keyed by
 * activity and window text. The remembered holder is rebuilt only when the window or activity
 * changes, or when nothing is cached yet. Every return path closes both replaceable groups it
 * opened.
 */
package app.ui;

import Y.AObjectS296S0200000_23;
import Y.AObjectS69S0000000_23;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.bytedance.immersionbar.ImmersionBar;
import com.bytedance.tux.system.TuxImmersionBar;

import java.util.HashMap;

public final class ImmersionBarHelper {
    public static final GraphicsHolder rememberImmersionBar(Composer composer) {
        composer.startReplaceableGroup(-1313266514);
        View it = (View) composer.consume(AndroidCompositionLocals_androidKt.LocalView);
        ViewParent parent = it.getParent();
        HostActivity activity = TuxDialogHelper.resolveActivity(it.getContext());
        Window window;
        // A WindowProvider parent, such as a dialog host, takes priority over the activity window.
        if (parent instanceof WindowProvider) {
            window = ((WindowProvider) parent).getWindow();
        } else if (activity != null) {
            window = activity.getWindow();
        } else {
            window = null;
        }
        composer.startReplaceableGroup(-1633490746);
        // The non-short-circuit | makes both changed checks run every time, so neither is skipped.
        boolean changed = composer.changed(window) | composer.changed(activity);
        Object cached = composer.rememberedValue();
        if (!changed) {
            // The early return must still close both groups to keep the composer's group nesting
            // balanced.
            if (cached != ComposerDefaults.Empty) {
                GraphicsHolder graphicsHolder = (GraphicsHolder) cached;
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                return graphicsHolder;
            }
        }
        // A missing activity or window falls through to a holder with no bar.
        if (activity != null && window != null) {
            // One ImmersionBar per activity/window pair, shared through the global cache.
            String key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(activity.toString()).append(window.toString()));
            HashMap<String, ImmersionBar> cache = (HashMap) ImmersionBar.LJIILIIL;
            ImmersionBar immersionBar = cache.get(key);
            if (immersionBar == null) {
                // Created only on a cache miss, then stored, so later compositions for the same
                // pair reuse it.
                immersionBar = new ImmersionBar(activity, window, key, true);
                cache.put(key, immersionBar);
            }
            cached = new GraphicsHolder(new TuxImmersionBar(activity, immersionBar), new AObjectS296S0200000_23(activity, window, 1));
        } else {
            cached = new GraphicsHolder(null, new AObjectS69S0000000_23(8));
        }
        // Stores the new holder, so the next composition with an unchanged window and activity
        // returns it directly.
        composer.updateRememberedValue(cached);
        GraphicsHolder graphicsHolder2 = (GraphicsHolder) cached;
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return graphicsHolder2;
    }
}
