/*
 * Singleton accessor for the aweme field of LandscapeSnapShotState, declared with an
 * AssemEvent-typed getter; get returns the field after casting the receiver.
 */
package app.ui;

public final class AwemeProperty extends _18oh {
    public static final AwemeProperty INSTANCE = new AwemeProperty();
    public AwemeProperty() {
        super(LandscapeSnapShotState.class, "aweme", "getAweme()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((LandscapeSnapShotState) instance).aweme;
    }
}
