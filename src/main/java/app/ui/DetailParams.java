/*
 * BaseParams variant that reports the type "detail" and returns the inherited params map.
 */
package app.ui;

import java.util.Map;

public class DetailParams extends BaseParams {
    public DetailParams(int i, String str) {
        super(i, str);
    }

    public DetailParams(int i, String str, Map<String, Object> map) {
        super(i, str, map);
    }

    @Override
    public final Map<String, Object> getParams() {
        // Returns the inherited map itself, so caller edits change this object.
        return this.params;
    }

    @Override
    public final String getType() {
        return "detail";
    }
}
