/*
 * Singleton reference to the mixId property of MixStudioHomePageState; get returns that field from
 * the given state.
 */
package app.ui;

public final class MixIdRefC extends PropertyReference3 {
    public static final MixIdRefC INSTANCE = new MixIdRefC();
    public MixIdRefC() { super(MixStudioHomePageState.class, "mixId", "getMixId()Lcom/ss/android/ugc/aweme/socialavatar/mixstudio/ids/IdData;", 0); }

    @Override
    public Object get(Object obj) { return ((MixStudioHomePageState) obj).mixId; }
}
