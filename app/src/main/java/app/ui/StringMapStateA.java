/*
 * Holder of a String-to-String map seeded with MapUtilsKt.emptyMap(), not null.
 */
package app.ui;

import java.util.Map;

public final class StringMapStateA extends WritableValueHolder<Map<String, ? extends String>> {
    public StringMapStateA() {
        super(MapUtilsKt.emptyMap());
    }
}
