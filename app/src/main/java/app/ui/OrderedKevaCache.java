package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * LRU-style cache of at most 30 string entries. Access order is kept as a JSON array under a
 * reserved key in the same repo.
 */
public final class OrderedKevaCache {
    public final Keva repo;
    public final String orderKey;

    public OrderedKevaCache(String str) {
        this.repo = Keva.getRepo(str);
        this.orderKey = "key_order_list";
    }

    public final void storeEntry(String str, String str2) {
        List<String> orderedEntries = loadOrder();
        orderedEntries.remove(str);
        orderedEntries.add(str);
        // The oldest key sits at index 0. Adding a 31st key removes that oldest key from both the
        // order list and the repo.
        if (orderedEntries.size() > 30) {
            repo.erase(ListProtector.remove(orderedEntries, 0));
        }
        repo.storeString(str, str2);
        repo.storeString(orderKey, new JSONArray(orderedEntries).toString());
    }

    public final String getAndTouch(String str) {
        String string = repo.getString(str, null);
        if (string == null) {
            return null;
        }
        List<String> loadOrder = loadOrder();
        // Only keys already tracked are moved to the end. A value stored without an order entry is
        // returned but never added to the order.
        if (loadOrder.remove(str)) {
            loadOrder.add(str);
            repo.storeString(orderKey, new JSONArray(loadOrder).toString());
        }
        return string;
    }

    public final List<String> loadOrder() {
        try {
            JSONArray jSONArray = new JSONArray(repo.getString(orderKey, "[]"));
            ArrayList<String> arrayList = new ArrayList<>();
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                arrayList.add(JSONArrayProtectorUtils.getString(jSONArray, i));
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
