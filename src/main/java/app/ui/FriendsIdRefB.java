/*
 * Singleton reference to the friendsId property of MixStudioHomePageState, reading the field
 * directly from the cast state object.
 */
package app.ui;

public final class FriendsIdRefB extends PropertyReference3 {
    public static final FriendsIdRefB INSTANCE = new FriendsIdRefB();
    public FriendsIdRefB() { super(MixStudioHomePageState.class, "friendsId", "getFriendsId()Lcom/ss/android/ugc/aweme/socialavatar/mixstudio/ids/IdData;", 0); }

    @Override
    public Object get(Object obj) { return ((MixStudioHomePageState) obj).friendsId; }
}
