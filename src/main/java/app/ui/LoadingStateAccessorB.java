/*
 * Singleton property reference to the Boolean SubPageState.isLoading; get casts its argument to
 * SubPageState and returns the field, which may be null.
 */
package app.ui;

public final class LoadingStateAccessorB extends PropertyReference3 {
    public static final LoadingStateAccessorB instance = new LoadingStateAccessorB();

    public LoadingStateAccessorB() {
        super(SubPageState.class, "isLoading", "isLoading()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SubPageState) obj).isLoading;
    }
}
