/*
 * Identifies the bridge method that reads a stored item by key and answers with "data". The
 * constructor fixes the name and private access, and final getters return them, so the handler
 * subclass implements only the lookup.
 */
package app.ui;

public abstract class NativeItemGetMethodBase extends BaseBridgeMethod6<NativeItemParams, NativeItemResult> {

    @BridgeMethodInfo(name = "getNativeItem", params = "key", results = "data")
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

    public NativeItemGetMethodBase() {
        this.name = "getNativeItem";
        this.access = AccessLevel.PRIVATE;
    }
}
