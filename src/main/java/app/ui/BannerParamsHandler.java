/*
 * Binds a banner view model to the base params provider and overrides nothing.
 */
package app.ui;

public final class BannerParamsHandler extends BaseParamsProvider {

    public BannerParamsHandler(BannerViewModel ctx) {
        super(ctx);
    }

}
