/*
 * Shared property reference to the home page state's mixId value. get casts its argument and
 * returns the field directly, just like MixIdGetter.
 */
package app.ui;

public final class MixIdReader extends PropertyReference {

    public static final MixIdReader INSTANCE = new MixIdReader();

    public MixIdReader() {
        super(MixStudioHomePageState.class, "mixId",
                "getMixId()Lcom/ss/android/ugc/aweme/socialavatar/mixstudio/ids/IdData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MixStudioHomePageState) obj).mixId;
    }
}
