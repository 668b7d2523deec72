package app.ui;

/**
 * Base class for the Pipo app info method.
 */
public abstract class PipoAppInfoMethodBase extends BridgeMethod2 {

    /**
     * Method name for the Pipo app info method.
     */
    @BridgeMethodInfo(
        name = "pipoAppInfo",
        params = "",
        results = ""
    )
    public final String methodName = "pipoAppInfo";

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
        // Returns the field, which must match the @BridgeMethodInfo name "pipoAppInfo". Change the
        // field and the annotation together.
        return methodName;
    }
}
