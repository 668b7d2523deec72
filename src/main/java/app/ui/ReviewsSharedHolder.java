/*
 * Holds one shared ConfigOptions, taken from DefaultConfigProvider's default options when this
 * class is initialized.
 */
package app.ui;

public final class ReviewsSharedHolder {
    public static final ConfigOptions shared;

    static {
        DefaultConfigProvider.INSTANCE.getClass();
        shared = DefaultConfigProvider.DEFAULT_OPTIONS;
    }
}
