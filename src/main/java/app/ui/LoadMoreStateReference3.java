/*
 * Another singleton for the loadMoreState property. get casts to InboxSkylightListState and
 * returns getLoadMoreState(), declared to the superclass with an Async result.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.skylight.plat.InboxSkylightListState;

public final class LoadMoreStateReference3 extends PropertyReference {
    public static final LoadMoreStateReference3 INSTANCE = new LoadMoreStateReference3();

    @Override
    public final Object get(Object obj) {
        return ((InboxSkylightListState) obj).getLoadMoreState();
    }

    public LoadMoreStateReference3() {
        super(InboxSkylightListState.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
