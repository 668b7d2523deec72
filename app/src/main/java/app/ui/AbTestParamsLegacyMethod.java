/*
 * Abstract bridge method that fixes the name "getABTestParams" and private access, pairing
 * AbTestParamsLegacy with AbTestParamsLegacyResult.
 */
package app.ui;

public abstract class AbTestParamsLegacyMethod extends BaseBridgeMethod6<AbTestParamsLegacy, AbTestParamsLegacyResult> {
    /**
     * The annotation names the single accepted parameter key and the single result key of this
     * form.
     */
    @BridgeMethodInfo(name = "getABTestParams", params = "ab_test_names", results = "data")
    public final String name = "getABTestParams";
    public final AccessLevel accessLevel = AccessLevel.PRIVATE;
    @Override
    public final AccessLevel getAccess() { return this.accessLevel; }
    @Override
    public final String getName() { return this.name; }
}
