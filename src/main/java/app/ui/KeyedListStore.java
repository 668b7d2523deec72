/*
 * Contract for storing string lists under a key, with an optional listener, and for releasing the
 * store.
 */
package app.ui;

import java.util.List;

public interface KeyedListStore {
    void release();
    void storeList(String str, List<String> list);
    int storeListWithCallback(String str, List<String> list, WiseMessageListener2 wiseMessageListener2);
}
