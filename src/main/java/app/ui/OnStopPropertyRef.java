/*
 * Singleton getter reference that reads the onStop field of an AigcCreateState; any other state
 * type throws ClassCastException.
 */
package app.ui;

public final class OnStopPropertyRef extends PropertyGetterReference {
    public static final OnStopPropertyRef INSTANCE = new OnStopPropertyRef();

    @Override
    public final Object get(Object state) {
        return ((AigcCreateState) state).onStop;
    }

    public OnStopPropertyRef() {
        super(AigcCreateState.class, "onStop", "getOnStop()Z", 0);
    }
}
