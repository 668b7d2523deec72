/*
 * Shared banner kind whose type code is always 2, reached through INSTANCE.
 */
package app.ui;

public final class BannerTypeTwo extends BannerType11 {
    public static final BannerTypeTwo INSTANCE = new BannerTypeTwo();

    public BannerTypeTwo() {
        super(2);
    }
}
