/*
 * Singleton FilterStore that returns the same fixed intensity for every filter.
 */
package app.ui;

import com.ss.android.ugc.aweme.filter.FilterBean;

public final class DefaultIntensityProvider implements FilterStore {
    public static final DefaultIntensityProvider INSTANCE = new DefaultIntensityProvider();

    @Override // app.ui.FilterStore
    public final float getIntensity(FilterBean filterBean) {
        return 0.8f;
    }
}
