/*
 * Holds one shared, insertion-ordered set of string keys that starts empty.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

public final class KeyStore2 {
    public static final Set<String> keys;

    static {
        keys = new LinkedHashSet<>();
    }
}
