/*
 * Builds a new GiftResourceLoader on each call from five fields of the DowngradeCallMaker given at
 * construction, reading them at call time rather than at construction.
 */
package app.ui;

public final class LynxRenderInfoProvider implements ResourceProvider2 {
    public final DowngradeCallMaker source;

    public LynxRenderInfoProvider(DowngradeCallMaker source) {
        this.source = source;
    }

    @Override
    public final GiftResourceLoader createRenderInfo() {
        DowngradeCallMaker s = this.source;
        return new GiftResourceLoader(s.renderRequestSource, s.sceneTag, s.allowedUrls, s.assets, s.fallbackAssets);
    }
}
