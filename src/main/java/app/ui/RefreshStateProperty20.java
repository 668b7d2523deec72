/*
 * Property reference that reads refreshState from a DramaTopTabMainState.
 */
package app.ui;

public final class RefreshStateProperty20 extends PropertyReference {
    public static final RefreshStateProperty20 INSTANCE = new RefreshStateProperty20();

    public RefreshStateProperty20() {
        // Arguments are the owner class, the property name, its getter descriptor string, and a
        // flags value of 0.
        super(DramaTopTabMainState.class, "refreshState", "getRefreshState()Lcom/ss/android/ugc/aweme/minidrama/tab/v2/RefreshState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts without a check. An object of any other type throws ClassCastException.
        return ((DramaTopTabMainState) obj).refreshState;
    }
}
