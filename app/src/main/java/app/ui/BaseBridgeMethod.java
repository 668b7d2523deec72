package app.ui;

/**
 * A method that pages call through the bridge by its name, with who may call it; P and R are its
 * parameter and result models, which a method that has them names.
 */
public abstract class BaseBridgeMethod<P, R> {
    /** The context of the page that calls the method, set by the bridge that runs it; may be null. */
    public BridgeSdkContext IBridgeSdkContext;

    public abstract String getName();

    public abstract AccessLevel getAccess();

    public Class<? extends P> provideParamModel() {
        return null;
    }

    public Class<? extends R> provideResultModel() {
        return null;
    }
}
