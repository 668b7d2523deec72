/*
 * Process-wide registry that maps a page node's key string to its PageNodeState. The map behind
 * NODE_MAP is a plain LinkedHashMap, so each access in these classes holds LOCK. findNode takes
 * the lock itself, while PageTracker2.registerPage and DetachHandler take it around their own map
 * access.
 */
package app.ui;

import java.lang.ref.Reference;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class PageRegistry {
    public static final PageRegistry INSTANCE = new PageRegistry();
    public static final ReentrantLock LOCK = new ReentrantLock();
    public static final DeferredValue2 NODE_MAP = LazyFactory2.lazyOf(new NodeMapFactory());

    public static PageNodeState findNode(PageNode pageNode) {
        ReentrantLock reentrantLock = LOCK;
        reentrantLock.lock();
        try {
            INSTANCE.getClass();
            return (PageNodeState) ((Map) NODE_MAP.getValue()).get(nodeKey(pageNode));
        } finally {
            reentrantLock.unlock();
        }
    }

    // Key: the host's hash code (or "null" when there is no host), '_', then the page info value.
    public static String nodeKey(PageNode pageNode) {
        Reference host = pageNode.getHost();
        Object obj;
        if (host == null || (obj = host.get()) == null) {
            obj = "null";
        } else {
            obj = obj.hashCode();
        }
        // Example: a live host with hash code 12345 and pageIndex 3 gives "12345_3"; a cleared or
        // absent host gives "null_3".
        int i = pageNode.getPageInfo().pageIndex;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append(obj);
        newBuilder.append('_');
        newBuilder.append(i);
        return StringBuilderUtils.toText(newBuilder);
    }
}
