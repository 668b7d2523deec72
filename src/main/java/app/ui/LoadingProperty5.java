/*
 * Exposes the boolean loading field of AiTheaterProfileIntroContinueState as a shared property
 * reference; get boxes the flag.
 */
package app.ui;

public final class LoadingProperty5 extends StatePropertyReference {
    public static final LoadingProperty5 INSTANCE = new LoadingProperty5();

    public LoadingProperty5() {
        super(AiTheaterProfileIntroContinueState.class, "loading", "getLoading()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AiTheaterProfileIntroContinueState) obj).loading;
    }
}
