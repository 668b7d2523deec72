/*
 * Stores string values in a named Keva repository together with a JSON array of keys, ordered from
 * least to most recently used, under a fixed key. storeEntry and getAndTouch both reload that
 * list, move the key to the end and write the list back. storeEntry also evicts the oldest key
 * once more than 30 are tracked. Only the repo handle is kept in memory.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class OrderedKevaCache {
    public final Keva repo;
    public final String orderKey;

    public OrderedKevaCache(String repoName) {
        this.repo = Keva.getRepo(repoName);
        this.orderKey = "key_order_list";
    }

    public final void storeEntry(String key, String value) {
        List<String> orderedEntries = loadOrder();
        // Removing first stops a key from appearing twice when it is stored again.
        orderedEntries.remove(key);
        orderedEntries.add(key);
        // At most one key is evicted per call; for example, storing a 31st distinct key erases the
        // entry at index 0 and leaves 30.
        if (orderedEntries.size() > 30) {
            repo.erase(ListProtector.remove(orderedEntries, 0));
        }
        repo.storeString(key, value);
        repo.storeString(orderKey, new JSONArray(orderedEntries).toString());
    }

    public final String getAndTouch(String key) {
        String string = repo.getString(key, null);
        if (string == null) {
            return null;
        }
        List<String> loadOrder = loadOrder();
        // A key whose value exists but is missing from the order list is returned without being
        // added to the list.
        if (loadOrder.remove(key)) {
            loadOrder.add(key);
            repo.storeString(orderKey, new JSONArray(loadOrder).toString());
        }
        return string;
    }

    public final List<String> loadOrder() {
        try {
            // When no order list has been stored yet, the default "[]" parses as an empty array,
            // so the result is an empty list.
            JSONArray orderArray = new JSONArray(repo.getString(orderKey, "[]"));
            ArrayList<String> arrayList = new ArrayList<>();
            int length = orderArray.length();
            for (int i = 0; i < length; i++) {
                arrayList.add(JSONArrayProtectorUtils.getString(orderArray, i));
            }
            return arrayList;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
