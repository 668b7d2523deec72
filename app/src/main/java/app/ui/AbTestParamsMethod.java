/*
 * Abstract bridge method named "getABTestParams" with private access, pairing AbTestParams with
 * AbTestParamsResult; its annotation lists no parameter or result keys.
 */
package app.ui;

public abstract class AbTestParamsMethod extends BaseBridgeMethod6<AbTestParams, AbTestParamsResult> {
    @BridgeMethodInfo(name = "getABTestParams")
    public final String name = "getABTestParams";
    public final AccessLevel accessLevel = AccessLevel.PRIVATE;
    @Override
    public final AccessLevel getAccess() { return this.accessLevel; }
    @Override
    public final String getName() { return this.name; }
}
