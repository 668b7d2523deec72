/*
 * Singleton property reference for alphaVideoState on BotCreateState; get casts the object and
 * reads the field directly, so other types throw ClassCastException.
 */
package app.ui;

public final class AlphaVideoStateProperty extends PropertyReference {
    public static final AlphaVideoStateProperty INSTANCE = new AlphaVideoStateProperty();

    public AlphaVideoStateProperty() {
        super(BotCreateState.class, "alphaVideoState", "getAlphaVideoState()Lcom/ss/android/ugc/aweme/im/ai/impl/smartreply/creation/AlphaVideoState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BotCreateState) obj).alphaVideoState;
    }
}
