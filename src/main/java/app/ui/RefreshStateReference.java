/*
 * Singleton property reference whose get casts its argument to InboxSkylightListState and returns
 * getRefreshState(), registered as refreshState of type Async.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.skylight.plat.InboxSkylightListState;

public final class RefreshStateReference extends PropertyReference {
    public static final RefreshStateReference INSTANCE = new RefreshStateReference();

    @Override
    public final Object get(Object obj) {
        return ((InboxSkylightListState) obj).getRefreshState();
    }

    public RefreshStateReference() {
        super(InboxSkylightListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
