/*
 * Singleton property reference whose get casts its argument to InboxSkylightListState and returns
 * getLoadMoreState(), registered as the loadMoreState property of type Async.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.skylight.plat.InboxSkylightListState;

public final class LoadMoreStateReference extends PropertyReference {
    public static final LoadMoreStateReference INSTANCE = new LoadMoreStateReference();

    @Override
    public final Object get(Object obj) {
        return ((InboxSkylightListState) obj).getLoadMoreState();
    }

    public LoadMoreStateReference() {
        super(InboxSkylightListState.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
