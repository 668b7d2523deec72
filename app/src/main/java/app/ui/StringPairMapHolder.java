/*
 * Wraps one string-to-string map given at construction; the reference is final and the map is
 * stored without copying.
 */
package app.ui;

import java.util.Map;

public final class StringPairMapHolder {
    public final Map<String, String> map;

    public StringPairMapHolder(Map<String, String> map) {
        this.map = map;
    }
}
