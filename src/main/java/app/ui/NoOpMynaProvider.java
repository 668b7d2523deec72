/*
 * Implements CacheEntry3 with inert results: nulls, false, empty lifecycle callbacks, and a design
 * spec from DesignSpecFactory.create(750.0f, 1.0f, 1.0f).
 */
package app.ui;

import android.graphics.Typeface;

import org.json.JSONObject;

public final class NoOpMynaProvider implements CacheEntry3 {
    @Override
    public final ImageSourceWithDynamicColor getImageSource() {
        return null;
    }

    @Override
    public final Object getExtra() {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        // Always reports disabled.
        return false;
    }

    @Override
    public final AnimatedElement createElement(ComponentContext2 componentContext, String type) {
        return null;
    }

    @Override
    public final Typeface loadTypeface(int style, String fontFamily, boolean italic) {
        return null;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final ScaleContext getDesignSpec() {
        // A new spec object is built on each call, not cached.
        return DesignSpecFactory.create(750.0f, 1.0f, 1.0f);
    }

    @Override
    public final JSONObject getConfig() {
        return null;
    }

    @Override
    public final String resolveString(String key) {
        return null;
    }
}
