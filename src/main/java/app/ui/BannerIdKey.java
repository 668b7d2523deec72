/*
 * Declares a String-typed ReadableValueHolder, passing an empty string to its constructor.
 */
package app.ui;

public final class BannerIdKey extends ReadableValueHolder<String> {
    public BannerIdKey(){super("");}
}
