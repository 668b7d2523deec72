/*
 * Declares the onBackPressed bridge method with private access through a BridgeMethodDef
 * annotation. getName and getAccess return fixed fields, and the class stays abstract for
 * subclasses.
 */
package app.ui;

public abstract class BackPressedBase extends BridgeMethodBase2 {

    @BridgeMethodDef(
            name = "onBackPressed",
            params = "",
            results = ""
    )
    public final String methodName = "onBackPressed";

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
