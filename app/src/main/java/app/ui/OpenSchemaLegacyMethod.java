/*
 * Abstract bridge method fixing the name "openSchema" and private access, pairing
 * OpenSchemaLegacyParams with OpenSchemaLegacyResult.
 */
package app.ui;

public abstract class OpenSchemaLegacyMethod extends BaseBridgeMethod6<OpenSchemaLegacyParams, OpenSchemaLegacyResult> {
    /**
     * The results list is empty, matching the memberless OpenSchemaLegacyResult.
     */
    @BridgeMethodInfo(name = "openSchema", params = {"schema", "log_params", "extra"}, results = {})
    public final String name = "openSchema";
    public final AccessLevel accessLevel = AccessLevel.PRIVATE;
    @Override
    public final AccessLevel getAccess() { return this.accessLevel; }
    @Override
    public final String getName() { return this.name; }
}
