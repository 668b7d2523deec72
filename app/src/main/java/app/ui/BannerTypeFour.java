/*
 * Shared banner kind whose type code is always 4, reached through INSTANCE.
 */
package app.ui;

public final class BannerTypeFour extends BannerType11 {
    public static final BannerTypeFour INSTANCE = new BannerTypeFour();

    public BannerTypeFour() {
        super(4);
    }
}
