/*
 * Singleton property reference that reads showNoNetWorkToast from a VideoDescState, so that event
 * can be selected by reference.
 */
package app.ui;

public final class NoNetWorkToastRef extends PropertyReference {
    public static final NoNetWorkToastRef INSTANCE;

    @Override
    public final Object get(Object obj) {
        // A receiver that is not a VideoDescState throws ClassCastException.
        return ((VideoDescState) obj).showNoNetWorkToast;
    }

    public NoNetWorkToastRef() {
        super(VideoDescState.class, "showNoNetWorkToast",
                "getShowNoNetWorkToast()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    static {
        NoNetWorkToastRef noNetWorkToastRef = new NoNetWorkToastRef();
        INSTANCE = noNetWorkToastRef;
    }
}
