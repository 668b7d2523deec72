/*
 * On each invoke, builds an insertion-ordered map from six fixed feature names to whether
 * settings.enabledFeatures contains each one. The settings are read at call time, so later changes
 * show up on the next call.
 */
package app.ui;

import com.bytedance.pia.core.setting.Settings;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class EnabledFeaturesProvider extends Lambda implements Function0 {
    public final Settings settings;

    @Override
    public final Object invoke() {
        List features = ListUtils16.listOf(
                "prefetch", "nsr", "snapshot", "cache", "streaming", "preload"
        );
        Settings settings = this.settings;
        // The capacity is derived from the list size, and the floor of 16 below stops small lists
        // from getting a smaller table.
        int capacity = MapsKt.mapCapacity(
                CollectionUtils2.collectionSizeOrDefault(features, 10)
        );
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap result = new LinkedHashMap(capacity);
        for (Object feature : features) {
            // A feature that is absent from the settings maps to false rather than being left out,
            // so the map always holds all six keys.
            boolean enabled = settings.enabledFeatures.contains(feature);
            result.put(feature, enabled);
        }
        return result;
    }

    public EnabledFeaturesProvider(Settings settings) {
        super(0);
        this.settings = settings;
    }
}
