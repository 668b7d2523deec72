/*
 * Shared banner kind whose type code is always 0, reached through INSTANCE.
 */
package app.ui;

public final class BannerTypeZero extends BannerType11 {
    public static final BannerTypeZero INSTANCE = new BannerTypeZero();

    public BannerTypeZero() {
        super(0);
    }
}
