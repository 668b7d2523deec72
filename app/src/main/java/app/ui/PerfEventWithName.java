/*
 * A performance event that carries an int code and a string label beside the base type and params.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PerfEventWithName extends PerfEventBase {
    public final int code;

    public final String label;

    public PerfEventWithName(int type, int code, String label, Map<String, String> params) {
        super(type, params);
        this.code = code;
        this.label = label;
    }

    /**
     * Takes the label first, unlike the main constructor, and starts with a new, empty
     * LinkedHashMap of params.
     */
    public PerfEventWithName(String label, int type, int code) {
        this(type, code, label, new LinkedHashMap());
    }
}
