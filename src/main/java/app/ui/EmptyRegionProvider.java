/*
 * RegionProvider that reports no region. Every code getter but one returns an empty string, and
 * getLocale returns a Locale with an empty language.
 */
package app.ui;

import android.content.Context;

import java.util.Locale;

public final class EmptyRegionProvider implements RegionProvider {
    @Override
    public final String getCurrentRegionCode() {
        return "";
    }

    @Override
    public final String getPriorityRegion() {
        return "";
    }

    @Override
    public final String getRegion() {
        return "";
    }

    @Override
    public final String getSimCountry() {
        return "";
    }

    @Override
    public final String getStoreRegionUpperCase() {
        // This is the one getter returning null instead of an empty string, so callers must check
        // it for null.
        return null;
    }

    @Override
    public final String getSysRegion() {
        return "";
    }

    @Override
    public final Locale getLocale(Context context) {
        return new Locale("");
    }
}
