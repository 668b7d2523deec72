/*
 * Singleton whose one INSTANCE is created when the class is initialized.
 */
package app.ui;

import java.util.HashMap;

public final class LocalExtCache {
    static {
        new HashMap();
    }

    public static final LocalExtCache INSTANCE;
    static {
        INSTANCE = new LocalExtCache();
    }
}
