/*
 * Singleton reference to the mixId property of MixStudioHomePageState, reading the field from the
 * cast state.
 */
package app.ui;

public final class MixIdRefB extends PropertyReference3 {
    public static final MixIdRefB INSTANCE = new MixIdRefB();
    public MixIdRefB() { super(MixStudioHomePageState.class, "mixId", "getMixId()Lcom/ss/android/ugc/aweme/socialavatar/mixstudio/ids/IdData;", 0); }

    @Override
    public Object get(Object obj) { return ((MixStudioHomePageState) obj).mixId; }
}
