package app.ui;

/**
 * Base class for the Pipo execute risk JS method.
 */
public abstract class PipoExecuteRiskJsMethodBase extends BridgeMethod2 {

    /**
     * Method name for the Pipo execute risk JS method.
     */
    @BridgeMethodInfo(
        name = "pipo.executeRiskJS",
        params = "",
        results = ""
    )
    public final String methodName = "pipo.executeRiskJS";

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
        // Returns the field, which must match the @BridgeMethodInfo name "pipo.executeRiskJS".
        // Change the field and the annotation together.
        return methodName;
    }
}
