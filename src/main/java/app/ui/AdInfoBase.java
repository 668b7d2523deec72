/*
 * Abstract proxy base that fixes the bridge name "adInfo" and PRIVATE access. Subclasses such as
 * AdInfoHandler supply the method object through createMethod.
 */
package app.ui;

public abstract class AdInfoBase extends BridgeProxyBase {

    @BridgeMethodInfo(
            name = "adInfo",
            params = "",
            results = ""
    )
    public final String adInfoName = "adInfo";

    public final AccessLevel adInfoAccessLevel = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return adInfoAccessLevel;
    }

    @Override
    public final String getName() {
        return adInfoName;
    }
}
