/*
 * Persists a cached resource list as JSON, a boolean flag and a last request time in the Keva repo
 * ecom_operation_resource_cache, each under its own key.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.ecommerce.image.resource.EcResourceItem;

import java.util.List;

public final class EcResourceCacheStore implements EcResourceState {
    public final Keva keva = Keva.getRepo("ecom_operation_resource_cache");

    @Override
    public final boolean isExpired() {
        // Returns the stored resource_complete flag, or false if it was never written; clear
        // writes false and reset writes true.
        return this.keva.getBoolean("resource_complete", false);
    }

    @Override
    public final void clear() {
        this.keva.storeBoolean("resource_complete", false);
    }

    @Override
    public final void reset() {
        this.keva.storeBoolean("resource_complete", true);
    }

    @Override
    public final long getTimestamp() {
        // A result of 0 means no request time has ever been stored.
        return this.keva.getLong("last_request_time", 0L);
    }

    @Override
    public final List<EcResourceItem> getData() {
        String string = this.keva.getString("resource_data", null);
        if (string == null) {
            return null;
        }
        // A missing entry and JSON that fails to parse both come back as null.
        try {
            return (List) GsonProvider8.fromJson(string, new EcResourceItemListToken().getType());
        } catch (Exception e2) {
            return null;
        }
    }

    @Override
    public final void setData(List<EcResourceItem> data) {
        String json = GsonProvider8.toJson(data);
        this.keva.storeString("resource_data", json);
    }

    @Override
    public final void setTimestamp(long timestamp) {
        this.keva.storeLong("last_request_time", timestamp);
    }
}
