/*
 * Singleton property reference to the Boolean PgcPageState.isLoading; get casts its argument to
 * PgcPageState and returns the field, which may be null.
 */
package app.ui;

public final class LoadingStateAccessor2 extends PropertyReference3 {
    public static final LoadingStateAccessor2 instance = new LoadingStateAccessor2();

    public LoadingStateAccessor2() {
        super(PgcPageState.class, "isLoading", "isLoading()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PgcPageState) obj).isLoading;
    }
}
