/*
 * Holds a scene name and the optional custom parameters parsed for a schema lookup.
 */
package app.ui;

import java.util.Map;

public final class SchemaRequest {
    public final String scene;
    public final Map<String, Object> params;

    public SchemaRequest(String scene, Map params) {
        this.scene = scene;
        this.params = params;
    }
}
