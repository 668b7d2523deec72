/*
 * Holds the country window model behind a lazy holder built with LiveFypWindowLoader.
 * getWindowModel returns that holder's value, and the loader uses defaultWindow as its fallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.LiveFYPWindowForCountryModel;

public final class LiveFypWindowForCountryHolder {
    // Static fields
    public static boolean windowRequested;
    public static boolean windowLoaded;
    public static final LiveFYPWindowForCountryModel defaultWindow = new LiveFYPWindowForCountryModel(0, 0, false, 10000L);
    public static final DeferredValue2 windowModelHolder = LazyFactory2.createLazy(new LiveFypWindowLoader());

    public static LiveFYPWindowForCountryModel getWindowModel() {
        return (LiveFYPWindowForCountryModel) windowModelHolder.getValue();
    }
}
