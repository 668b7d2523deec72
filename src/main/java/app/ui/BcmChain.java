/*
 * Serializes a BCM chain to JSON. When there are no chain items, it writes SDK init diagnostics
 * instead, so the output is never just an empty object unless serialization throws.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BcmChain {
    public List<BcmChainItem> chainItems = new ArrayList();

    public JSONObject toJSON() {
        JSONObject bcmChain = new JSONObject();
        try {
            if (!this.chainItems.isEmpty()) {
                JSONArray items = new JSONArray();
                // If one item's toJson throws, the items after it are skipped, but the partly
                // filled array is still stored under "chain".
                try {
                    for (BcmChainItem item : this.chainItems) {
                        items.put(item.toJson());
                    }
                } catch (Throwable unused) {
                }
                bcmChain.put("chain", items);
                return bcmChain;
            }
            // Empty chain: reports the combined prerequisite and status codes from BcmInitStatus
            // under "bcm_chain_debug".
            JSONObject initStatus = new JSONObject();
            try {
                initStatus.put("sdk_init_prerequisites", BcmInitStatus.getInitPrerequisites());
                initStatus.put("sdk_init_result", BcmInitStatus.getInitStatusCode());
            } catch (Throwable unused2) {
            }
            bcmChain.put("bcm_chain_debug", initStatus);
        } catch (Throwable unused3) {
        }
        return bcmChain;
    }
}
