/*
 * Declares the same noticePermission name on AdBridgeMethodBase with private access through a
 * BridgeMethodDef annotation. getName and getAccess return fixed fields, and the class stays
 * abstract for subclasses.
 */
package app.ui;

public abstract class NoticePermissionBridgeBase extends AdBridgeMethodBase {

    @BridgeMethodDef(
            name = "noticePermission",
            params = "",
            results = ""
    )
    public final String methodName = "noticePermission";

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
