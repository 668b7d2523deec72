/*
 * Chooses which inflater strategy builds or preloads a layout. When type 1 or 2 is requested,
 * preload records the layout id in that strategy's layoutIds set, and inflate checks those sets
 * first, so a layout is inflated by the strategy it was preloaded with. Ids that are not
 * registered fall back to the InflaterTypeSetting value. If no strategy is found or the chosen one
 * returns null, inflate uses a plain LayoutInflater for the context.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.localservice.inflater.LSAsyncInflater;

public final class PoiInflaterRouter {
    public static View inflate(Context context, int layoutId, ViewGroup parent, boolean attachToRoot) {
        PoiInflater poiInflater;
        // The DefaultPoiInflater set is checked first, so an id registered under both types goes
        // to DefaultPoiInflater.
        if (DefaultPoiInflater.layoutIds.contains(layoutId)) {
            poiInflater = DefaultPoiInflater.instance;
        }
        else if (LSAsyncInflater.layoutIds.contains(layoutId)) {
            poiInflater = LSAsyncInflater.instance;
        }
        else {
            poiInflater = resolveInflater();
        }
        View view = null;
        if (poiInflater != null) {
            view = poiInflater.inflateView(context, layoutId, parent, attachToRoot);
        }
        // When there is no strategy, or the strategy returns null, control falls through to
        // ordinary inflation, and the caller gets the result of ViewUtils.inflateLayout.
        if (view != null) {
            return view;
        }
        LayoutInflater layoutInflaterOf = ViewUtils.layoutInflaterOf(context);
		return ViewUtils.inflateLayout(layoutInflaterOf, layoutId, parent, attachToRoot);
    }

    public static PoiInflater resolveInflater() {
        DeferredValue deferredValue = InflaterTypeSetting.value;
        // A setting value of 1 selects DefaultPoiInflater and 2 selects LSAsyncInflater; any other
        // value is reported as a missing implementation and yields null.
        if (((Number) deferredValue.getValue()).intValue() == 1) {
            return DefaultPoiInflater.instance;
        }
        if (((Number) deferredValue.getValue()).intValue() == 2) {
            return LSAsyncInflater.instance;
        }
        LocalServiceErrorMonitor localServiceErrorMonitor = LocalServiceErrorMonitor.INSTANCE;
        PoiErrorCode poiErrorCode = PoiErrorCode.IMPLEMENTATION_IS_NOT_FOUND;
        localServiceErrorMonitor.reportError(poiErrorCode, new Exception(poiErrorCode.message()));
        return null;
    }

    /**
     * Each set bit in flags replaces the matching argument with a default: 2 clears layoutId, 4
     * clears layoutKey, 8 and 16 set layoutCount and preRenderCount to 1, 32 sets inflaterType to
     * 0, and 64 clears lifecycleOwner. For example, flags 40 (8 + 32) preloads once with the
     * strategy chosen by the setting.
     */
    public static void preload(Context context, Integer layoutId, String layoutKey, int layoutCount, int preRenderCount, Integer inflaterType, Fragment lifecycleOwner, int flags) {
        PoiInflater poiInflater;
        if ((flags & 2) != 0) {
            layoutId = null;
        }
        if ((flags & 4) != 0) {
            layoutKey = null;
        }
        if ((flags & 8) != 0) {
            layoutCount = 1;
        }
        if ((flags & 16) != 0) {
            preRenderCount = 1;
        }
        if ((flags & 32) != 0) {
            inflaterType = 0;
        }
        if ((flags & 64) != 0) {
            lifecycleOwner = null;
        }

        // Only explicit types 1 and 2 register the id for routing. Null, 0 or any other value
        // defers to the setting without registering, so inflate consults the setting again for
        // that id.
        if (inflaterType == null) {
			poiInflater = resolveInflater();
        } else if (inflaterType == 1) {
            poiInflater = DefaultPoiInflater.instance;
            if (layoutId != null) {
                DefaultPoiInflater.layoutIds.add(layoutId);
            }
        } else if (inflaterType == 2) {
			poiInflater = LSAsyncInflater.instance;
            if (layoutId != null) {
                LSAsyncInflater.layoutIds.add(layoutId);
            }
        } else {
            poiInflater = resolveInflater();
        }
        if (poiInflater != null) {
            poiInflater.preloadViews(context, layoutId, layoutKey, layoutCount, preRenderCount, lifecycleOwner);
        }
    }
}
