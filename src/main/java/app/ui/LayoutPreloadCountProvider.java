/*
 * Builds an ordered map from layout resource ids to how many instances to preload, choosing some
 * layout variants by the overdraw optimization setting.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class LayoutPreloadCountProvider extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        // LinkedHashMap keeps insertion order, so consumers see the ids in the order listed.
        HashMap counts = new LinkedHashMap<>();
        boolean optimized = SearchUiConfig.isOverdrawOptimizationEnabled();
        Integer layout90 = 4;

        if (optimized) {
            counts.put(R.layout.f95, layout90);
        } else {
            counts.put(R.layout.f94, layout90);
        }

        counts.put(R.layout.f96, layout90);
        counts.put(R.layout.f97, layout90);
        counts.put(R.layout.f8y, layout90);

        if (SearchUiConfig.isOverdrawOptimizationEnabled()) {
            counts.put(R.layout.f6w, layout90);
        } else {
            counts.put(R.layout.f6v, layout90);
        }

        counts.put(R.layout.eeh, layout90);
        counts.put(R.layout.f5s, layout90);

        // With the extra preload flag off the map holds seven ids mapped to 4; with it on, five
        // more ids are added at 1 each, twelve entries if all ids differ.
        if ((Boolean) ExtraLayoutPreloadHolder.enabledLazy.getValue()) {
            counts.put(R.layout.i7o, 1);
            counts.put(R.layout.f6o, 1);
            counts.put(R.layout.f6r, 1);
            counts.put(R.layout.f6m, 1);
            counts.put(R.layout.f54, 1);
        }
        return counts;
    }

    public LayoutPreloadCountProvider() {
        super(0);
    }
}
