/*
 * A zero-argument function that returns the host's primary tags, or its fallback tags when the
 * primary set is null or empty.
 */
package app.ui;

import java.util.Collection;

import kotlin.jvm.functions.Function0;

public final class BottomBarTagsInvoker extends LambdaBase implements Function0 {
    public final BottomBarPriorityHost provider;

    public BottomBarTagsInvoker(BottomBarPriorityHost provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        Collection primaryTags = provider.getPrimaryTags();
        // getPrimaryTags is called a second time here, so if the host changes in between, the set
        // returned may differ from the one checked.
        return (primaryTags == null || primaryTags.isEmpty()) ? provider.getFallbackTags() : provider.getPrimaryTags();
    }
}
