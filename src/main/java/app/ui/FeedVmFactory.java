/*
 * Each invoke creates a fresh SubSpaceFeedTipController whose feed is the SpaceFeedManager
 * captured at construction, so no instance is reused.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedVmFactory extends LambdaBase implements Function0 {
    public final SpaceFeedManager source;

    public FeedVmFactory(SpaceFeedManager manager) {
        super(0);
        this.source = manager;
    }

    @Override
    public final Object invoke() {
        SubSpaceFeedTipController tipController = new SubSpaceFeedTipController();
        tipController.feed = source;
        return tipController;
    }
}
