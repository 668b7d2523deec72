/*
 * Singleton property reference whose get casts its argument to PositionSelectionState and returns
 * its response field. The constructor records the owner class, name and getter signature.
 */
package app.ui;

public final class ResponseProperty2 extends PropertyReferenceBase {
    public static final ResponseProperty2 INSTANCE = new ResponseProperty2();

    @Override
    public final Object get(Object obj) {
        return ((PositionSelectionState) obj).response;
    }

    public ResponseProperty2() {
        super(PositionSelectionState.class, "response", "getResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
