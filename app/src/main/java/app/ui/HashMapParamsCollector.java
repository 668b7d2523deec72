/*
 * Flattens the key parameters of a list of parameter groups into a string map supplied by the
 * caller.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class HashMapParamsCollector implements ParamsCollector {
    public final HashMap<String, String> params;

    /**
     * Keeps the caller's map object itself, so collect writes straight into it.
     */
    public HashMapParamsCollector(HashMap<String, String> hashMap) {
        this.params = hashMap;
    }

    @Override
    public final void collect(List<? extends EventParam3> list) {
        // The list must be an ArrayList because of this cast; for a key repeated across groups the
        // last group's value wins, and null values are skipped.
        Iterator it = ((ArrayList) list).iterator();
        while (it.hasNext()) {
            for (Map.Entry<String, Object> entry : ((EventParam3) it.next()).keyParams().entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value != null) {
                    this.params.put(key, value.toString());
                }
            }
        }
    }
}
