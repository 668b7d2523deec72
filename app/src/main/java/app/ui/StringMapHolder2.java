/*
 * Holds a string-to-string map. The no-argument constructor supplies a new empty HashMap; the
 * other constructor keeps the map it is given.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class StringMapHolder2 {

    public final Map<String, String> values;

    public StringMapHolder2() {
        this(new HashMap());
    }
    public StringMapHolder2(Map<String, String> values) {

        this.values = values;
    }
}
