/*
 * Static get and set for SeaUseEffectRecord entries in the shared map from
 * BillboardConstants.cachedArr, looked up by string key.
 */
package app.ui;

import java.util.HashMap;

public final class BillboardStateOperator implements Operator {

    /**
     * A null or empty key never reaches the map: get returns null for it, and set ignores it
     * whatever the record is.
     */
    public static final SeaUseEffectRecord getBillboard(String key) {
        if (key == null || key.length() == 0) {
            return null;
        }
        return (SeaUseEffectRecord) ((HashMap) BillboardConstants.cachedArr.getValue()).get(key);
    }

    // a null record removes the entry for the key
    public static final void setBillboard(SeaUseEffectRecord record, String key) {
        if (key != null && key.length() != 0) {
            if (record != null) {
                ((HashMap) BillboardConstants.cachedArr.getValue()).put(key, record);
            } else {
                ((HashMap) BillboardConstants.cachedArr.getValue()).remove(key);
            }
        }
    }
}
