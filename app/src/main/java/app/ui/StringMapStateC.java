/*
 * Holder of a String-to-String map seeded with MapUtilsKt.emptyMap(), not null.
 */
package app.ui;

import java.util.Map;

public final class StringMapStateC extends WritableValueHolder<Map<String, ? extends String>> {
    public StringMapStateC() {
        super(MapUtilsKt.emptyMap());
    }
}
