package app.ui;

/**
 * Base class for the Pipo open web view method.
 */
public abstract class PipoOpenWebViewMethodBase extends BridgeMethod2 {

    /**
     * Method name for the Pipo open web view method.
     */
    @BridgeMethodInfo(
        name = "pipo.openWebView",
        params = "",
        results = ""
    )
    public final String methodName = "pipo.openWebView";

    /**
     * Access level for this method.
     */
    public final AccessLevel access = AccessLevel.PRIVATE;

    /**
     * Gets the access level of this method.
     */
    @Override
    public AccessLevel getAccess() {
        return access;
    }

    /**
     * Gets the method name.
     */
    @Override
    public String getName() {
        // Returns the field, which must match the @BridgeMethodInfo name "pipo.openWebView".
        // Change the field and the annotation together.
        return methodName;
    }
}
