/*
 * Abstract proxy base for the followAction bridge, fixing its name and PRIVATE access. Its
 * annotation declares empty params and results.
 */
package app.ui;

public abstract class FollowActionBase extends BridgeProxyBase {

    @BridgeMethodInfo(
            name = "followAction",
            params = "",
            results = ""
    )
    public final String followActionName = "followAction";

    public final AccessLevel followActionAccessLevel = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return followActionAccessLevel;
    }

    @Override
    public final String getName() {
        return followActionName;
    }
}
