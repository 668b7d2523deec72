/*
 * Describes the getSharedMemoryItem bridge method with private access and leaves handler creation
 * to subclasses.
 */
package app.ui;

public abstract class GetSharedMemoryItemMethod extends BridgeProxyBase {

    @Override
    public final AccessLevel getAccess() {
        return accessLevel;
    }

    public final AccessLevel accessLevel = AccessLevel.PRIVATE;

    @Override
    public final String getName() {
        return methodName;
    }

    @BridgeMethodSpec(name = "getSharedMemoryItem", params = "", results = "")
    public final String methodName = "getSharedMemoryItem";

}
