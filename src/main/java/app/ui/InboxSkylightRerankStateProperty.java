/*
 * Singleton property reference to InboxSkylightListState's rerankState. Unlike the field-reading
 * references, get goes through getRerankState(), so any logic in that getter applies.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.skylight.plat.InboxSkylightListState;

public final class InboxSkylightRerankStateProperty extends PropertyReference3 {
    public static final InboxSkylightRerankStateProperty INSTANCE = new InboxSkylightRerankStateProperty();

    @Override
    public final Object get(Object obj) {
        return ((InboxSkylightListState) obj).getRerankState();
    }

    public InboxSkylightRerankStateProperty() {
        super(InboxSkylightListState.class, "rerankState", "getRerankState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
