/*
 * Singleton reference to the mixId property of MixStudioHomePageState; get casts its argument to
 * that state and reads the field.
 */
package app.ui;

// PropertyReference classes
public final class MixIdRefA extends PropertyReference3 {
    public static final MixIdRefA INSTANCE = new MixIdRefA();
    public MixIdRefA() { super(MixStudioHomePageState.class, "mixId", "getMixId()Lcom/ss/android/ugc/aweme/socialavatar/mixstudio/ids/IdData;", 0); }

    @Override
    public Object get(Object obj) {
        return ((MixStudioHomePageState) obj).mixId;
    }
}
