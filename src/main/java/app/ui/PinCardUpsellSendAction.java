/*
 * Receives a DM schema string and attaches a DM page through the PCS page service. It passes the
 * stored page key, flag, owner, source and IDs in a ServiceSkuParam. DmSchemaExtractor supplies
 * the schema, using an empty string when the response lacks one. Unlike the form action, the owner
 * ID is stored as a nullable Long and passed through without boxing.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PinCardUpsellSendAction extends Lambda implements Function1 {
    public final Long ownerId;
    public final String pageKey;
    public final long itemId;
    public final Long extraId;
    public final String source;
    public final boolean enabled;

    public PinCardUpsellSendAction(String pageKey, boolean enabled, Long ownerId, String source, long itemId, Long extraId) {
        this.pageKey = pageKey;
        this.enabled = enabled;
        this.ownerId = ownerId;
        this.source = source;
        this.itemId = itemId;
        this.extraId = extraId;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String schema = (String) obj;
        PcsPageService pageService = ServiceLocator.get(IPcsService.class).getPageService();
        ServiceType serviceType = ServiceType.DM;
        pageService.attachPage(
            new ServiceSkuParam(serviceType, this.pageKey, this.enabled, false, null, this.ownerId, this.source, this.itemId, this.extraId, schema, null, null, null, null, null, 31768));
        return Unit.INSTANCE;
    }
}
