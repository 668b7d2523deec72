/*
 * Declares the openRecord bridge method on BridgeMethodBase2 with private access through a
 * BridgeMethodDef annotation. getName and getAccess return fixed fields, and the class stays
 * abstract.
 */
package app.ui;

public abstract class OpenRecordBase extends BridgeMethodBase2 {

    @BridgeMethodDef(
            name = "openRecord",
            params = "",
            results = ""
    )
    public final String methodName = "openRecord";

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
