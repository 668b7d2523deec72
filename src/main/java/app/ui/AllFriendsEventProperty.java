/*
 * Property reference that reads the allFriends field from a SessionState2, so observers can select
 * that field by reference.
 */
package app.ui;

public final class AllFriendsEventProperty extends StatePropertyReference {
    public static final AllFriendsEventProperty INSTANCE = new AllFriendsEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((SessionState2) obj).allFriends;
    }

    public AllFriendsEventProperty() {
        super(SessionState2.class, "allFriends", "getAllFriends()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
