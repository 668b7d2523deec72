/*
 * Wraps one string-to-object map given at construction; the reference is final and the map is
 * stored without copying.
 */
package app.ui;

import java.util.Map;

public final class StringMapHolder {
    public final Map<String, Object> map;

    public StringMapHolder(Map<String, Object> map) {
        this.map = map;
    }
}
