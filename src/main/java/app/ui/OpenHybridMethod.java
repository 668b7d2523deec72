/*
 * Declares the openHybrid bridge method with private access and its name, leaving handler creation
 * to a subclass such as OpenHybridHandler.
 */
package app.ui;

public abstract class OpenHybridMethod extends BridgeProxyBase {

    @Override
    public final AccessLevel getAccess() {
        return accessLevel;
    }

    public final AccessLevel accessLevel = AccessLevel.PRIVATE;

    @Override
    public final String getName() {
        return methodName;
    }

    @BridgeMethodSpec(name = "openHybrid", params = "", results = "")
    public final String methodName = "openHybrid";

}
