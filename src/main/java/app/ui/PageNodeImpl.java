/*
 * Presents a page record as a PageNode. It wraps one provider per property in a LazyFactory2
 * value, and the getters read and cast those values. getPrev yields a PageNodeImpl over the
 * record's prevRecord, so walking it follows the record chain. Nodes built separately for the same
 * record are distinct objects, so the registry matches them by nodeKey and not by identity.
 */
package app.ui;

import java.lang.ref.WeakReference;

public final class PageNodeImpl implements PageNode {
    public final DeferredValue2 pageInfo;
    public final DeferredValue2 prevNode;
    public final DeferredValue2 host;

    public PageNodeImpl(PageRecord pageRecord) {
        this.pageInfo = LazyFactory2.lazyOf(new PageInfoProvider(pageRecord));
        this.prevNode = LazyFactory2.lazyOf(new PrevNodeProvider(pageRecord));
        this.host = LazyFactory2.lazyOf(new HostProvider(pageRecord));
    }

    @Override
    public final PageInfo7 getPageInfo() {
        return (PageInfo7) this.pageInfo.getValue();
    }

    @Override
    public final WeakReference<?> getHost() {
        return (WeakReference) this.host.getValue();
    }

    @Override
    public final PageNode getPrev() {
        return (PageNode) this.prevNode.getValue();
    }
}
