/*
 * Feature flag that is on when the flow's launch intent carries a detail URI and the onboarding
 * mode equals 1.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

public final class DeeplinkSkipCondition extends FeatureFlag {
    public static final DeeplinkSkipCondition INSTANCE = new DeeplinkSkipCondition();

    @Override
    public final String getName() {
        return "deeplink_node_skip";
    }

    @Override
    public final boolean isEnabled() {
        Intent intent;
        NujCenter.INSTANCE.getClass();
        FlowContext context = NujCenter.getContext();
        Uri uri = null;
        // Each link (context, cleanup, holder, config and intent) may be null. Any null leaves uri
        // null, and that null is passed as is to isDetailUri.
        FlowCleanup cleanup = context != null ? context.cleanup : null;
        PageConfigHolder pageConfigHolder = cleanup != null ? cleanup.getPageConfigHolder() : null;
        PageConfig pageConfig = pageConfigHolder != null ? pageConfigHolder.pageConfig : null;
        if (!(pageConfig == null || (intent = pageConfig.intent) == null)) {
            uri = intent.getData();
        }
        // Both parts must hold: a detail URI with any mode other than 1 still gives false.
        return UriRouteChecker.isDetailUri(uri) && OnboardingModeProvider.getMode() == 1;
    }
}
