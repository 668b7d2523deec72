/*
 * Caches filter intensity per filter in a shared value store. The key is the filter's compare key
 * when it has one; otherwise it is the scene name joined to the resource id. Reads fall back to a
 * freshly computed intensity when nothing or -1 is stored, and writes store the given value under
 * the same key.
 */
package app.ui;

import com.ss.android.ugc.aweme.filter.FilterBean;

public final class FilterValueCache implements FilterIntensityStore {
    public final String sceneName = "JSBVideoRecordScene";
    public final ValueStore store;

    @Override
    public final int readIntensity(FilterBean filterBean, FilterStore params) {
        ValueStore valueStore = store;
        // Key for filters without a compare key. For example, resource id 12 gives
        // JSBVideoRecordScene-12.
        StringBuilder build = StringBuilderUtils.newBuilder().append(sceneName).append('-').append(filterBean.getResId());
        String key = StringBuilderUtils.build(build);
        String compareKey = filterBean.getCompareKey();
        int intValue;

        // A compare key takes precedence, so all filters sharing one compare key share one stored
        // intensity.
        if (compareKey != null) {
            Integer cachedValue = valueStore.values.get(compareKey);
            // Nothing is stored under this key, so the intensity is computed from the base
            // intensity and params, and the result is not written back.
            if (cachedValue == null) {
                int baseIntensity = FilterValueCalculator.getBaseIntensity(filterBean, params);
                return FilterValueCalculator.calculateIntensity(filterBean, baseIntensity, params);
            }
            intValue = cachedValue.intValue();
        } else {
            // The scene key is used only when the compare key is null.
            Integer cachedValue = valueStore.values.get(key);
            if (cachedValue == null) {
                int baseIntensity = FilterValueCalculator.getBaseIntensity(filterBean, params);
                return FilterValueCalculator.calculateIntensity(filterBean, baseIntensity, params);
            }
            intValue = cachedValue.intValue();
        }

        // -1 means no stored value, so the intensity is computed again
        if (intValue != -1) {
            return intValue;
        } else {
            int baseIntensity = FilterValueCalculator.getBaseIntensity(filterBean, params);
            return FilterValueCalculator.calculateIntensity(filterBean, baseIntensity, params);
        }
    }

    @Override
    public final void writeIntensity(FilterBean filterBean, int value) {
        ValueStore valueStore = store;
        StringBuilder build = StringBuilderUtils.newBuilder().append(sceneName).append('-').append(filterBean.getResId());
        String key = StringBuilderUtils.build(build);
        String compareKey = filterBean.getCompareKey();

        // Uses the same key choice as readIntensity, so the next read finds this write. Writing -1
        // makes later reads compute the intensity again.
        if (compareKey != null) {
            Integer newValue = Integer.valueOf(value);
            valueStore.values.put(compareKey, newValue);
        } else {
            Integer newValue = Integer.valueOf(value);
            valueStore.values.put(key, newValue);
        }
    }

    public FilterValueCache(ValueStore valueStore) {
        store = valueStore;
    }
}
