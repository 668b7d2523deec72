/*
 * Static get and set for BillboardTrackRecord entries in the shared map from
 * EffectTableHolder.effectTable, looked up by string key.
 */
package app.ui;

import java.util.HashMap;

public final class BillboardStateOperatorUs implements Operator {

    /**
     * A null or empty key never reaches the map: get returns null for it, and set ignores it
     * whatever the record is.
     */
    public static final BillboardTrackRecord getBillboard(String key) {
        if (key == null || key.length() == 0) {
            return null;
        }
        return (BillboardTrackRecord) ((HashMap) EffectTableHolder.effectTable.getValue()).get(key);
    }

    // a null record removes the entry for the key
    public static final void setBillboard(BillboardTrackRecord record, String key) {
        if (key != null && key.length() != 0) {
            if (record != null) {
                ((HashMap) EffectTableHolder.effectTable.getValue()).put(key, record);
            } else {
                ((HashMap) EffectTableHolder.effectTable.getValue()).remove(key);
            }
        }
    }
}
