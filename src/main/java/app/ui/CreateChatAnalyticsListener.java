/*
 * Reports create-chat finish and resume to the create-chat analytics service, passing the common
 * parameters. Each callback looks up the service anew and does nothing when none is registered,
 * while action and header callbacks keep EmptyChatListener's no-op behavior.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.service.analytics.IIMCreateChatAnalytics;

public final class CreateChatAnalyticsListener extends EmptyChatListener {
    @Override
    public final void onFinish() {
        IIMCreateChatAnalytics analytics = (IIMCreateChatAnalytics) PluggableExtentionKt.pluggableSpiForReal(IIMCreateChatAnalytics.class);
        if (analytics != null) {
            analytics.reportCreateChatFinish(CommonParamsProvider.INSTANCE.getCommonParams());
        }
    }

    @Override
    public final void onResume() {
        IIMCreateChatAnalytics analytics = (IIMCreateChatAnalytics) PluggableExtentionKt.pluggableSpiForReal(IIMCreateChatAnalytics.class);
        if (analytics != null) {
            analytics.reportCreateChatResume(CommonParamsProvider.INSTANCE.getCommonParams());
        }
    }
}
