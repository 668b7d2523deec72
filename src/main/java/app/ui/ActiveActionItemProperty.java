/*
 * A single shared property reference to MessageRepoState's activeActionItem. get casts its
 * argument to MessageRepoState and reads the field directly, so any other argument type throws
 * ClassCastException.
 */
package app.ui;

public final class ActiveActionItemProperty extends PropertyReference {
    public static final ActiveActionItemProperty INSTANCE = new ActiveActionItemProperty();

    public ActiveActionItemProperty() {
        super(MessageRepoState.class, "activeActionItem", "getActiveActionItem()Lcom/ss/android/ugc/aweme/commercialize/chatagent/botpage/actionbar/model/CommerceAgentActiveActionItem;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MessageRepoState) obj).activeActionItem;
    }
}
