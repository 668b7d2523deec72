/*
 * Registers a single _18og describing memLeakService on MemLeakPropertyHolder and exposes it, once
 * class initialization finishes, as the one-element $$delegatedProperties array.
 */
package app.ui;

import X._0zLX;
import X._18og;
import X._18oo;

public final class MemLeakPropertyHolder {
    public static final _18oo<Object>[] $$delegatedProperties;

    static {
        _18oo[] properties = new _18oo[1];
        _18og reference = new _18og(MemLeakPropertyHolder.class, "memLeakService", "getMemLeakService()Lknit/Option;", 1);
        // null check
        _0zLX.LIZ.getClass();
        properties[0] = reference;
        $$delegatedProperties = properties;
    }
}
