/*
 * Holds one shared, insertion-ordered set of string keys, created empty when the class
 * initializes.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

public final class OrderedKeySetHolder {
    public static final Set<String> orderedKeys;

    static {
        Object obj = OrderedKeySetHolder.orderedKeys;
        orderedKeys = new LinkedHashSet<>();
    }
}
