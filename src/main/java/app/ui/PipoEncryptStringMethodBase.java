package app.ui;

/**
 * Base class for the Pipo encrypt string method.
 */
public abstract class PipoEncryptStringMethodBase extends BridgeMethod2 {

    /**
     * Method name for the Pipo encrypt string method.
     */
    @BridgeMethodInfo(
        name = "pipo.encryptString",
        params = "",
        results = ""
    )
    public final String methodName = "pipo.encryptString";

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
        // Returns the field, which must match the @BridgeMethodInfo name "pipo.encryptString".
        // Change the field and the annotation together.
        return methodName;
    }
}
