/*
 * Shared property reference to the home page state's mixId value. get casts its argument to that
 * state and returns the field directly.
 */
package app.ui;

public final class MixIdGetter extends PropertyReference {

    public static final MixIdGetter INSTANCE = new MixIdGetter();

    public MixIdGetter() {
        super(MixStudioHomePageState.class, "mixId",
                "getMixId()Lcom/ss/android/ugc/aweme/socialavatar/mixstudio/ids/IdData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MixStudioHomePageState) obj).mixId;
    }
}
