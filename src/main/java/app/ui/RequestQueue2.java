/*
 * Operations on a keyed store of requests: timed insert and presence checks, polling the next
 * entry, update, removal and size.
 */
package app.ui;

import com.bytedance.im.core.proto.Request;

public interface RequestQueue2 {
    boolean containsAt(long time, String key);

    boolean insertRequest(String key, Request request, long time);

    boolean isEnqueued(String key);

    RetryRequest2 pollEntry();

    boolean updateRequest(String key);

    boolean removeRequest(String key);

    int size();
}
