/*
 * Supplies the three default deep-link handlers that PcsUriRouter exposes through getAllHandlers()
 * and that both handler-list providers join with their own lists.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultHandlerListProvider extends ArityLambda implements Function0 {
    public DefaultHandlerListProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ListUtils16.listOf(
                new DeepLinkHandler2[]{
                        new AllInOneHandler(),
                        new SmbOptInHandler(),
                        new SubQueueAnchorStartRouter()
                });
    }
}
