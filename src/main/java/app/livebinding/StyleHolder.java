/*
 * Owns one StyleCache, created once in the constructor and never reassigned.
 */
package app.livebinding;

import cache.StyleCache;

public final class StyleHolder {
    public final StyleCache styleCache;

    public StyleHolder() {
        this.styleCache = new StyleCache();
    }
}
