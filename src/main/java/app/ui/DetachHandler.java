/*
 * Callback that, given a page node, deletes that node's entry from PageRegistry's shared node map
 * and returns Unit. The removal runs under PageRegistry.LOCK, the same lock that registration and
 * lookup take. A node with no entry leaves the map unchanged, and a non-PageNode argument fails
 * the cast.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetachHandler extends FunctionReferenceBase implements Function1 {
    public DetachHandler(PageRegistry pageRegistry) {
        super(1, pageRegistry, PageRegistry.class, "onDetach", "onDetach(Lcom/bytedance/analytics/IBTMPageNode;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        PageNode pageNode = (PageNode) obj;
        receiver.getClass();
        ReentrantLock lock = PageRegistry.LOCK;
        lock.lock();
        try {
            PageRegistry.INSTANCE.getClass();
            ((Map) PageRegistry.NODE_MAP.getValue()).remove(PageRegistry.nodeKey(pageNode));
            return Unit.INSTANCE;
        } finally {
            lock.unlock();
        }
    }
}
