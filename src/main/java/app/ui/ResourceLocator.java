/*
 * Saves and loads a filter's slider progress under the key prefix-id, letting the storage prefer
 * the filter's compare key, and derives a default progress when nothing is saved.
 */
package app.ui;

import com.ss.android.ugc.aweme.filter.FilterBean;

public final class ResourceLocator implements FilterIntensityStore {
    public static final int DEFAULT = 0;
    public final String prefix;
    public final IntensityStorage store;

    public ResourceLocator(String str, KevaIntensityStorage kevaIntensityStorage) {
        this.prefix = str;
        this.store = kevaIntensityStorage;
    }

    @Override
    public final void writeIntensity(FilterBean filterBean, int i) {
        this.store.saveIntensity(i, this.prefix + '-' + filterBean.getId(), filterBean.getCompareKey());
    }

    @Override
    public final int readIntensity(FilterBean filterBean, FilterStore filterStore) {
        int intensity = this.store.getIntensity(this.prefix + '-' + filterBean.getId(), filterBean.getCompareKey());
        // -1 means nothing is saved; the fallback maps the default intensity onto its own
        // progress, giving 80 unless the default is exactly 1 (100) or 0 (0).
        if (intensity != -1) {
            return intensity;
        }
        return FilterIntensityCalc.intensityToProgress(filterBean, FilterIntensityCalc.getIntensity(filterBean, filterStore), filterStore);
    }
}
