/*
 * Declares the accountLogout bridge method with private access through a BridgeMethodDef
 * annotation. getName and getAccess return fixed fields, and the class stays abstract so
 * subclasses can supply create.
 */
package app.ui;

public abstract class AccountLogoutBase extends BridgeMethodBase2 {

    @BridgeMethodDef(
            name = "accountLogout",
            params = "",
            results = ""
    )
    public final String methodName = "accountLogout";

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
