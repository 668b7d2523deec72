/*
 * Property reference that reads the pauseLottie field of a CoinTabDataState, shared through a
 * single INSTANCE.
 */
package app.ui;

public final class PauseLottieProperty extends PropertyReferenceBase {

    public static final PauseLottieProperty INSTANCE = new PauseLottieProperty();

    public PauseLottieProperty() {
        super(CoinTabDataState.class, "pauseLottie", "getPauseLottie()Z", 0);
    }

    @Override
    public Object get(Object $this$invokeGetter) {
        // The boolean comes back boxed, and the cast throws for a non-CoinTabDataState argument.
        return ((CoinTabDataState) $this$invokeGetter).pauseLottie;
    }
}
