/*
 * Pairs a scene name with a map of page parameters and a map of trace parameters, each stored as
 * passed.
 */
package app.ui;

import java.util.Map;

public final class SchemaTarget {
    public final String scene;
    public final Map<String, String> pageParams;
    public final Map<String, String> traceParams;

    public SchemaTarget(String scene, Map<String, String> pageParams, Map<String, String> traceParams) {
        this.scene = scene;
        this.pageParams = pageParams;
        this.traceParams = traceParams;
    }
}
