/*
 * Singleton property reference whose get casts its argument to InboxSkylightListState and returns
 * isListEmpty(), an AssemEvent per the descriptor. Any other argument type throws
 * ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.skylight.plat.InboxSkylightListState;

public final class IsListEmptyReference extends PropertyReference {
    public static final IsListEmptyReference INSTANCE = new IsListEmptyReference();

    @Override
    public final Object get(Object obj) {
        return ((InboxSkylightListState) obj).isListEmpty();
    }

    public IsListEmptyReference() {
        super(InboxSkylightListState.class, "isListEmpty", "isListEmpty()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
