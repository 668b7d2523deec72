/*
 * Bridge configuration for a LynxFeedBannerCard that registers exactly one handler class,
 * LynxEventPlugin.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class EventListProvider2 extends BridgeConfig3 {
    public final LynxFeedBannerCard this$0;

    public EventListProvider2(LynxFeedBannerCard lynxFeedBannerCard) {
        this.this$0 = lynxFeedBannerCard;
    }

    @Override
    public final List<Class<? extends AdSparkPlugin>> getHandlerClasses() {
        // singletonList gives an immutable one-element list, so callers cannot add handlers to it.
        return Collections.singletonList(LynxEventPlugin.class);
    }
}
