/*
 * Readable holder of a string map whose value starts out null.
 */
package app.ui;

import java.util.Map;

public final class NullStringMapValueHolder extends ReadableValueHolder<Map<String, ? extends String>> {
    public NullStringMapValueHolder() {
        super(null);
    }
}
