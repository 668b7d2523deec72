package app.ui;

import android.util.SparseArray;

import java.util.Map;

/**
 * A message of a chat: where it stands in its conversation, when it was made, the extras that it
 * came with from the server and those that the app keeps beside it on the device, and the values
 * that the app caches on it in memory by key.
 */
public class ChatMessage {
    private long orderIndex;
    private long createdAt;
    private Map<String, String> ext;
    private Map<String, String> localExt;
    private final SparseArray<Object> localCache = new SparseArray<>();

    public long getOrderIndex() {
        return orderIndex;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public Map<String, String> getExt() {
        return ext;
    }

    public Map<String, String> getLocalExt() {
        return localExt;
    }

    public Object getLocalCache(int key) {
        return localCache.get(key);
    }
}
