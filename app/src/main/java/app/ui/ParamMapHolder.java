/*
 * An abstract base that keeps the string-to-string parameter map given by a subclass and returns
 * that same reference from getParams.
 */
package app.ui;

import java.util.Map;

public abstract class ParamMapHolder {
    public final Map<String, String> params;

    public Map<String, String> getParams() {
        return this.params;
    }

    public ParamMapHolder(Map params) {
        this.params = params;
    }

    public ParamMapHolder() {
        throw null;
    }
}
