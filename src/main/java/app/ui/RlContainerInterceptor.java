/*
 * Request listener that turns on the memory cache for a request only under these conditions: not
 * in audience mode; the request's custom params carry a String rl_container_uuid naming a
 * registered HybridContext; and that context's StringSupplier2 yields a key in the live
 * sub-resource memory-cache allow list. In all other cases the request is left unchanged, and
 * onInit does nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.hybrid.LiveSubResourceMemoryCacheSettingSetting;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class RlContainerInterceptor implements ForestRequestListener {
    public static final RlContainerInterceptor INSTANCE = new RlContainerInterceptor();

    @Override
    public void onInit() {
    }

    @Override
    public void onRequest(FetchRequest5 request) {
        if (!LiveUtilsKt.isAudienceMode(DataChannelGlobal.audienceChannel)) {
            Object value = request.customParams.get("rl_container_uuid");
            // A value that is not a String is treated as absent rather than as an error.
            if (!(value instanceof String)) {
                value = null;
            }
            String uuid = (String) value;
            if (uuid != null) {
                HybridContext.Companion.getClass();
                HybridContext context = ServiceRegistry7.findByUuid(uuid);
                if (context == null) {
                    return;
                }
                StringSupplier2 supplier = context.getService(StringSupplier2.class);
                String key = supplier != null ? supplier.get() : null;
                // A missing supplier or a null key leaves enableMemoryCache untouched, just as a
                // key outside the allow list does.
                if (key != null) {
                    if (!LiveSubResourceMemoryCacheSettingSetting.INSTANCE.inAllowList(key)) {
                        return;
                    } else {
                        request.enableMemoryCache = Boolean.TRUE;
                    }
                }
            }
        }
    }
}
