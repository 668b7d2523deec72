/*
 * Shared banner kind whose type code is always 3, reached through INSTANCE.
 */
package app.ui;

public final class BannerTypeThree extends BannerType11 {
    public static final BannerTypeThree INSTANCE = new BannerTypeThree();

    public BannerTypeThree() {
        super(3);
    }
}
