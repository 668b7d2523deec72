/*
 * Shared banner kind whose type code is always 1, reached through INSTANCE.
 */
package app.ui;

public final class BannerTypeOne extends BannerType11 {
    public static final BannerTypeOne INSTANCE = new BannerTypeOne();

    public BannerTypeOne() {
        super(1);
    }
}
