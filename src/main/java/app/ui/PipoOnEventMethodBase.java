package app.ui;

/**
 * Base class for the Pipo on event method.
 */
public abstract class PipoOnEventMethodBase extends BridgeMethod2 {

    /**
     * Method name for the Pipo on event method.
     */
    @BridgeMethodInfo(
        name = "pipo.onEvent",
        params = "",
        results = ""
    )
    public final String methodName = "pipo.onEvent";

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
        // Returns the field, which must match the @BridgeMethodInfo name "pipo.onEvent". Change
        // the field and the annotation together.
        return methodName;
    }
}
