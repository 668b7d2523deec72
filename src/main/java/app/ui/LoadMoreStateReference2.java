/*
 * Reads the same loadMoreState property as LoadMoreStateReference, by casting to
 * InboxSkylightListState and calling getLoadMoreState(); other argument types throw
 * ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.skylight.plat.InboxSkylightListState;

public final class LoadMoreStateReference2 extends PropertyReference {
    public static final LoadMoreStateReference2 INSTANCE = new LoadMoreStateReference2();

    @Override
    public final Object get(Object obj) {
        return ((InboxSkylightListState) obj).getLoadMoreState();
    }

    public LoadMoreStateReference2() {
        super(InboxSkylightListState.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
