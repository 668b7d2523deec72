/*
 * Returns getRefreshState() from an InboxSkylightListState argument. It is one more singleton
 * reference registered under the refreshState name with the Async getter signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.skylight.plat.InboxSkylightListState;

public final class RefreshStateReference4 extends PropertyReference {
    public static final RefreshStateReference4 INSTANCE = new RefreshStateReference4();

    @Override
    public final Object get(Object obj) {
        return ((InboxSkylightListState) obj).getRefreshState();
    }

    public RefreshStateReference4() {
        super(InboxSkylightListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
