/*
 * Singleton property reference that returns getListState() from an InboxSkylightListState. It is
 * registered with the superclass as the listState property with an AssemListState result; other
 * argument types throw ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.skylight.plat.InboxSkylightListState;

public final class ListStateReference extends PropertyReference {
    public static final ListStateReference INSTANCE = new ListStateReference();

    @Override
    public final Object get(Object obj) {
        return ((InboxSkylightListState) obj).getListState();
    }

    public ListStateReference() {
        super(InboxSkylightListState.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
    }
}
