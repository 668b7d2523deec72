package app.ui;

/**
 * Base class for the Pipo fetch method.
 */
public abstract class PipoFetchMethodBase extends BridgeMethod2 {

    /**
     * Method name for the Pipo fetch method.
     */
    @BridgeMethodInfo(
        name = "pipo.fetch",
        params = "",
        results = ""
    )
    public final String methodName = "pipo.fetch";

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
        // Returns the field, which must match the @BridgeMethodInfo name "pipo.fetch". Change the
        // field and the annotation together.
        return methodName;
    }
}
