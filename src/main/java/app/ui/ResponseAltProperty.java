/*
 * Accessor whose get reads the response field of a DiscoveryResult; the signature string given to
 * _18oh declares an Async return type.
 */
package app.ui;

import X._18oh;

public final class ResponseAltProperty extends _18oh {
    public static final ResponseAltProperty INSTANCE;

    @Override
    public final Object get(Object receiver) {
        return ((DiscoveryResult)receiver).response;
    }

    public ResponseAltProperty() {
        super(DiscoveryResult.class, "response", "getResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    static {
        INSTANCE = new ResponseAltProperty();
    }
}
