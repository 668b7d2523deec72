/*
 * Concrete default banner provider that adds nothing to DefaultBannerViewProvider.
 */
package app.ui;

public final class BaseBannerHandler extends DefaultBannerViewProvider {

    public BaseBannerHandler(BannerViewModel feedContext) {
        super(feedContext);
    }

}
