/*
 * Abstract bridge method named "openSchema" with private access, pairing OpenSchemaParams3 with
 * OpenSchemaResult.
 */
package app.ui;

public abstract class OpenSchemaMethod2 extends BaseBridgeMethod6<OpenSchemaParams3, OpenSchemaResult> {
    /**
     * Accepts six keys, which add reactId, page_data and log to the three keys of the legacy form;
     * no result keys are listed.
     */
    @BridgeMethodInfo(name = "openSchema",
                  params = {"reactId", "schema", "log_params", "extra", "page_data", "log"})
    public final String name = "openSchema";
    public final AccessLevel accessLevel = AccessLevel.PRIVATE;
    @Override
    public final AccessLevel getAccess() { return this.accessLevel; }
    @Override
    public final String getName() { return this.name; }
}
