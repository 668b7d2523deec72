/*
 * Declares a bridge method that takes "key" and answers with a value. The constructor fixes the
 * name and private access, and final getters return them, so the lookup itself is left to the
 * handler subclass.
 */
package app.ui;

public abstract class NativeValueGetMethodBase extends BaseBridgeMethod6<NativeValueParams, NativeValueResult> {

    @BridgeMethodInfo(name = "getNativeItem", params = "key", results = "value")
    public final String name;
    public final AccessLevel access;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }

    public NativeValueGetMethodBase() {
        this.name = "getNativeItem";
        this.access = AccessLevel.PRIVATE;
    }
}
