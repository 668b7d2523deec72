/*
 * Receives a form schema string and attaches a FORM page through the PCS page service. It builds a
 * ServiceSkuParam from the stored page key, flag, owner, source and IDs. FormSchemaExtractor
 * supplies the schema, which is empty when the response has none. The schema fills a different
 * constructor slot than the DM schema in PinCardUpsellSendAction does, and the final constant is
 * passed as-is.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PinCardFormSendAction extends Lambda implements Function1 {
    public final String pageKey;
    public final boolean enabled;
    public final long ownerId;
    public final long itemId;
    public final String source;
    public final Long extraId;

    public PinCardFormSendAction(String pageKey, boolean enabled, long ownerId, String source, long itemId, Long extraId) {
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
        // The primitive owner ID is boxed into a Long here, while the extra ID is passed through
        // and may be null.
        ServiceLocator.get(IPcsService.class).getPageService().attachPage(
            new ServiceSkuParam(ServiceType.FORM, this.pageKey, this.enabled, false, null, Long.valueOf(this.ownerId), this.source, this.itemId, this.extraId, null, schema, null, null, null, null, 31256));
        return Unit.INSTANCE;
    }
}
