/*
 * Holds one screen configuration: theme hash, locale string, orientation, UI mode, screen sizes in
 * dp and display density values, as built by ScreenConfigUtils.buildScreenConfig. Every field
 * except pendingToken is final, and the constructor leaves pendingToken null.
 */
package app.ui;

public final class ScreenConfigSnapshot {
    public static final int DEFAULT_TOKEN = 0;

    public final int orientation;
    public final String locale;
    public final int uiMode;
    public final int themeHash;
    public final int screenWidthDp;
    public final int densityDpi;
    public final float density;
    public final int screenHeightDp;
    public final int smallestScreenWidthDp;
    public final float scaledDensity;
    public String pendingToken;

    /**
     * The parameter order differs from the field order: theme hash and locale come first and the
     * three density values last, so callers must pass arguments in this order.
     */
    public ScreenConfigSnapshot(int themeHash, String locale, int orientation, int uiMode, int screenWidthDp, int screenHeightDp, int smallestScreenWidthDp, float density, int densityDpi, float scaledDensity) {
        this.themeHash = themeHash;
        this.locale = locale;
        this.orientation = orientation;
        this.uiMode = uiMode;
        this.screenWidthDp = screenWidthDp;
        this.screenHeightDp = screenHeightDp;
        this.smallestScreenWidthDp = smallestScreenWidthDp;
        this.density = density;
        this.densityDpi = densityDpi;
        this.scaledDensity = scaledDensity;
    }
}
