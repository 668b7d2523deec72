/*
 * Singleton property reference that casts to InboxSkylightListState and returns getRefreshState().
 * Its superclass descriptor names the refreshState property and its Async getter.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.skylight.plat.InboxSkylightListState;

public final class RefreshStateReference5 extends PropertyReference {
    public static final RefreshStateReference5 INSTANCE = new RefreshStateReference5();

    @Override
    public final Object get(Object obj) {
        return ((InboxSkylightListState) obj).getRefreshState();
    }

    public RefreshStateReference5() {
        super(InboxSkylightListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
