/*
 * Declares the open_short_video bridge method with private access through a BridgeMethodDef
 * annotation. getName and getAccess return fixed fields, and the class stays abstract for
 * subclasses.
 */
package app.ui;

public abstract class OpenShortVideoBase extends BridgeMethodBase2 {

    @BridgeMethodDef(
            name = "open_short_video",
            params = "",
            results = ""
    )
    public final String methodName = "open_short_video";

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return methodName;
    }
}
