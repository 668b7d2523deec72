/*
 * Singleton property reference for refreshState. get casts to InboxSkylightListState and returns
 * getRefreshState(), declared to the superclass with an Async result.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.skylight.plat.InboxSkylightListState;

public final class RefreshStateReference3 extends PropertyReference {
    public static final RefreshStateReference3 INSTANCE = new RefreshStateReference3();

    @Override
    public final Object get(Object obj) {
        return ((InboxSkylightListState) obj).getRefreshState();
    }

    public RefreshStateReference3() {
        super(InboxSkylightListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
