/*
 * Singleton reference to the mixId property of MixStudioHomePageState; get casts the argument and
 * reads the field.
 */
package app.ui;

public final class MixIdRefD extends PropertyReference3 {
    public static final MixIdRefD INSTANCE = new MixIdRefD();
    public MixIdRefD() { super(MixStudioHomePageState.class, "mixId", "getMixId()Lcom/ss/android/ugc/aweme/socialavatar/mixstudio/ids/IdData;", 0); }

    @Override
    public Object get(Object obj) { return ((MixStudioHomePageState) obj).mixId; }
}
