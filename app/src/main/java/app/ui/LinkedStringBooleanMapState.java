/*
 * Holder of a String-to-Boolean map that starts as a new, empty LinkedHashMap, so entries iterate
 * in the order they were inserted.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LinkedStringBooleanMapState extends WritableValueHolder<Map<String, Boolean>> {
    public LinkedStringBooleanMapState() {
        super(new LinkedHashMap());
    }
}
