/*
 * Holds a map of named parameters; the constructor stores the given map as passed, without copying
 * it.
 */
package app.ui;

import java.util.Map;

public final class ExtraParamsHolder {

    public final Map<String, Object> params;

    public ExtraParamsHolder(Map params) {
        this.params = params;
    }
}
