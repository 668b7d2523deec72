/*
 * Decides whether scheduled posting is on, picking a settings key by whether the first commerce
 * anchor service has its anchor cart open.
 */
package app.ui;

import kotlin.collections.CollectionsKt;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class ScheduledPostConfig {
    public static final boolean isScheduledPostEnabled() {
        IECommerceAnchorService service = CollectionsKt.firstOrNull(ServiceManager.get().getServices(IECommerceAnchorService.class));
        // No service or a closed cart uses the non-commerce key, which defaults to false; an open
        // cart uses the commerce key, which defaults to true.
        if (service == null || !service.isAnchorCartOpen()) {
            return SettingsManager.getInstance().getBooleanValue("non_ec_creator_sv_should_enable_schedule_post", false);
        }
        return SettingsManager.getInstance().getBooleanValue("ec_sv_should_enable_schedule_post", true);
    }
}
