package app.ui;

/**
 * Base class for the Pipo get starling data method.
 */
public abstract class PipoGetStarlingDataMethodBase extends BridgeMethod2 {

    /**
     * Method name for the Pipo get starling data method.
     */
    @BridgeMethodInfo(
        name = "pipo.getStarlingData",
        params = "",
        results = ""
    )
    public final String methodName = "pipo.getStarlingData";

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
        // Returns the field, which must match the @BridgeMethodInfo name "pipo.getStarlingData".
        // Change the field and the annotation together.
        return methodName;
    }
}
