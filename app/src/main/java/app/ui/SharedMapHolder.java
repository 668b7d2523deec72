/*
 * Exposes one static HashMap, created at class initialization.
 */
package app.ui;

import java.util.HashMap;

public final class SharedMapHolder {

    public static final HashMap<?, ?> sharedMap;

    static {
        new SharedMapHolder();
        sharedMap = new HashMap<>();
    }
}
