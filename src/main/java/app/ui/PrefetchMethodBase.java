package app.ui;

/**
 * Base class for the prefetch method.
 */
public abstract class PrefetchMethodBase extends BridgeMethod2 {

    /**
     * Method name for the prefetch method.
     */
    @BridgeMethodInfo(
        name = "__prefetch",
        params = "",
        results = ""
    )
    public final String methodName = "__prefetch";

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
        // Returns the field, so it must stay equal to the @BridgeMethodInfo name "__prefetch".
        // Change both together.
        return methodName;
    }
}
