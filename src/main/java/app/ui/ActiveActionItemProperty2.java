/*
 * Singleton property reference that reads activeActionItem from a MessageRepoState2. It passes the
 * property name and getter signature to StatePropertyReference.
 */
package app.ui;

public final class ActiveActionItemProperty2 extends StatePropertyReference {
    public static final ActiveActionItemProperty2 INSTANCE;

    public ActiveActionItemProperty2() {
        super(MessageRepoState2.class, "activeActionItem",
                "getActiveActionItem()Lcom/ss/android/ugc/aweme/tako/botpage/actionbar/model/TakoActiveActionItem;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Passing anything other than a MessageRepoState2 throws ClassCastException at this cast.
        MessageRepoState2 state = (MessageRepoState2) obj;
        return state.activeActionItem;
    }

    static {
        ActiveActionItemProperty2 instance = new ActiveActionItemProperty2();
        INSTANCE = instance;
    }
}
