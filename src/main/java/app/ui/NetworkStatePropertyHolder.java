/*
 * At class initialization, fills the one-element $$delegatedProperties array with an _18og for
 * networkStateViewModel, owned by NetworkStatePropertyHolder.
 */
package app.ui;

import X._0zLX;
import X._18og;
import X._18oo;

public final class NetworkStatePropertyHolder {
    public static final _18oo<Object>[] $$delegatedProperties;

    static {
        _18oo[] properties = new _18oo[1];
        _18og reference = new _18og(NetworkStatePropertyHolder.class, "networkStateViewModel", "<v#0>", 1);
        // null check
        _0zLX.LIZ.getClass();
        properties[0] = reference;
        $$delegatedProperties = properties;
    }
}
