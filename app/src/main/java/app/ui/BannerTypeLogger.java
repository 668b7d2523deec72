/*
 * Holds one shared instance of an otherwise empty class.
 */
package app.ui;

public final class BannerTypeLogger {

    public static final BannerTypeLogger INSTANCE = new BannerTypeLogger();
}
