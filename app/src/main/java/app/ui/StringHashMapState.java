/*
 * Holder of a String-to-String HashMap seeded with a fresh, empty map per instance.
 */
package app.ui;

import java.util.HashMap;

public final class StringHashMapState extends WritableValueHolder<HashMap<String, String>> {
    public StringHashMapState() {
        super(new HashMap());
    }
}
