/*
 * Lets state observers name the allFriends field of SessionState2 by reference; get pulls that
 * field out of a state.
 */
package app.ui;

public final class AllFriendsPropertyRef extends StatePropertyReference {
    public static final AllFriendsPropertyRef INSTANCE = new AllFriendsPropertyRef();

    @Override
    public final Object get(Object obj) {
        return ((SessionState2) obj).allFriends;
    }

    public AllFriendsPropertyRef() {
        super(SessionState2.class, "allFriends", "getAllFriends()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
