/*
 * Declares a String-typed ReadableValueHolder, passing an empty string to its constructor.
 */
package app.ui;

public final class BannerFromKey extends ReadableValueHolder<String> {
    public BannerFromKey(){super("");}
}
