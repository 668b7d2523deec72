/*
 * Converts between a filter's 0..100 slider progress and its intensity, anchored on a per-filter
 * default intensity that the shared static map caches by filter id and that both conversions read
 * first.
 */
package app.ui;

import com.ss.android.ugc.aweme.filter.FilterBean;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FilterIntensityCalc {
    public static final Map<String, Float> intensityCache = new LinkedHashMap<>();

    public static final float getIntensity(FilterBean filterBean, FilterStore filterStore) {
        // Filters without a folder get 0.8 and are never cached.
        if (filterBean.getFilterFolder() == null) {
            return 0.8f;
        }
        Map<String, Float> map = intensityCache;
        String id = filterBean.getId();
        Object obj2 = map.get(id);
        // On a miss the store's default is cached under the id; negative values stay in the cache
        // but are returned as 0.
        if (obj2 == null) {
            Float valueOf = Float.valueOf(filterStore.getDefaultIntensity(filterBean));
            map.put(id, valueOf);
            obj2 = valueOf;
        }
        float floatValue = ((Number) obj2).floatValue();
        if (floatValue < 0.0f) {
            floatValue = 0.0f;
        }
        return floatValue;
    }

    /**
     * Reads the cache without filling it and returns -1 for filters not yet looked up; negatives
     * are not clamped here.
     */
    public static final float getCachedIntensity(FilterBean filterBean) {
        Float f = intensityCache.get(filterBean.getId());
        return f != null ? f.floatValue() : -1.0f;
    }

    // Progress 0..80 covers 0..default intensity, 80..100 covers the rest up to 1.
    public static final float progressToIntensity(FilterBean filterBean, int i, FilterStore filterStore) {
        float intensity = getIntensity(filterBean, filterStore);
        double d;
        if (intensity == 1.0f) {
            d = (double) i / 100.0d;
        } else if (intensity <= 0.8f) {
            d = ((double) i) * (((double) intensity) / 80.0d);
        } else {
            double d2 = (double) intensity;
            if (i <= 80) {
                d = ((double) i) * (d2 / 80.0d);
            } else {
                // With default 0.9, progress 90 gives 0.9 + (0.1 / 20) * 10 = 0.95.
                d = d2 + ((((double) 1) - d2) / 20.0d) * ((double) (i - 80));
            }
        }
        return (float) d;
    }

    /**
     * Inverts progressToIntensity and clamps the rounded result to 0..100; with default 0.9,
     * intensity 0.95 gives 80 + 0.05 / 0.005 = 90.
     */
    public static final int intensityToProgress(FilterBean filterBean, float f, FilterStore filterStore) {
        float intensity = getIntensity(filterBean, filterStore);
        float f2 = intensity;
        if (f2 == 1.0f) {
            return RangeMath.clamp(DimensionUtils2.roundToInt(f * ((float) 100)), 0, 100);
        }
        float f3 = 0.0f;
        if (f2 <= 0.8f) {
            f = f / (intensity / 80.0f);
            // A zero default makes 0 / 0 NaN, which falls back to progress 0.
            if (!Float.isNaN(f)) {
                f3 = f;
            }
            return RangeMath.clamp(DimensionUtils2.roundToInt(f3), 0, 100);
        }
        float f4 = intensity / 80.0f;
        float f6 = (((float) 1) - intensity) / 20.0f;
        float f5;
        if (f <= intensity) {
            f5 = f / f4;
        } else {
            f5 = ((float) 80) + ((f - intensity) / f6);
        }
        return RangeMath.clamp(DimensionUtils2.roundToInt(f5), 0, 100);
    }
}
