/*
 * Singleton reference to the friendsId property of MixStudioHomePageState; get casts its argument
 * to that state and reads the field.
 */
package app.ui;

public final class FriendsIdRefA extends PropertyReference3 {
    public static final FriendsIdRefA INSTANCE = new FriendsIdRefA();
    public FriendsIdRefA() { super(MixStudioHomePageState.class, "friendsId", "getFriendsId()Lcom/ss/android/ugc/aweme/socialavatar/mixstudio/ids/IdData;", 0); }

    @Override
    public Object get(Object obj) { return ((MixStudioHomePageState) obj).friendsId; }
}
