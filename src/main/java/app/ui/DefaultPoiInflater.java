/*
 * Inflater strategy that preloads views through ViewInflater and also inflates directly through
 * it. The shared layoutIds set records the layout ids that PoiInflaterRouter has assigned to this
 * strategy, so later inflations of those ids are routed back here.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashSet;
import java.util.Set;

public final class DefaultPoiInflater implements PoiInflater {
    public static final DefaultPoiInflater instance = new DefaultPoiInflater();
    /**
     * Filled by PoiInflaterRouter.preload when inflater type 1 is requested; adding an id twice
     * leaves one entry.
     */
    public static final Set<Integer> layoutIds = new LinkedHashSet<>();

    @Override
    public final void preloadViews(Context context, Integer layoutId, String layoutKey, int layoutCount, int preRenderCount, LifecycleOwner lifecycleOwner) {
        // A non-empty layout key takes precedence over the id. Each branch requests one preload
        // per layoutCount, so a count of zero or less preloads nothing.
        if (StringParser.isNotEmpty(layoutKey)) {
            for (int i = 0; i < layoutCount; i++) {
                ViewInflater.preloadByKey(null, layoutKey);
            }
        } else if (layoutId != null) {
            for (int i = 0; i < layoutCount; i++) {
                ViewInflater.preloadById(null, layoutId);
            }
        } else {
            // With neither a key nor an id there is nothing to preload, so an invalid-layout error
            // is reported instead of an exception being thrown.
            LocalServiceErrorMonitor localServiceErrorMonitor = LocalServiceErrorMonitor.INSTANCE;
            PoiErrorCode poiErrorCode = PoiErrorCode.LS_ULTIMATE_INFLATER_LAYOUT_ID_INVALID;
            localServiceErrorMonitor.reportError(poiErrorCode, new Exception(poiErrorCode.message()));
        }
    }

    @Override
    public final View inflateView(Context context, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return ViewInflater.inflate(context, layoutId, parent, attachToRoot);
    }
}
