/*
 * Answers RegionInfoProvider2 queries by delegating to LocaleKeyProvider: getCurrentRegion maps to
 * getLocaleRegion, and the other two map to same-named methods.
 */
package app.ui;

public final class RegionInfoProvider implements RegionInfoProvider2 {
    @Override // app.ui.RegionInfoProvider2
    public final String getCurrentRegion() {
        return LocaleKeyProvider.getLocaleRegion();
    }

    @Override // app.ui.RegionInfoProvider2
    public final String getSimCountry() {
        return LocaleKeyProvider.getSimCountry();
    }

    @Override // app.ui.RegionInfoProvider2
    public final String getSysRegion() {
        return LocaleKeyProvider.getSysRegion();
    }
}
