/*
 * Property reference to the allFriends field of SessionState2, with get returning that field from
 * the given state.
 */
package app.ui;

public final class AllFriendsProperty extends StatePropertyReference {
    public static final AllFriendsProperty INSTANCE = new AllFriendsProperty();

    @Override
    public final Object get(Object obj) {
        return ((SessionState2) obj).allFriends;
    }

    public AllFriendsProperty() {
        super(SessionState2.class, "allFriends", "getAllFriends()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
