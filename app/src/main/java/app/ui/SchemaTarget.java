package app.ui;

import java.util.Map;

/**
 * Plain holder for a scene with its page and trace parameter maps, stored as passed.
 */
public final class SchemaTarget {
    public final String scene;
    public final Map<String, String> pageParams;
    public final Map<String, String> traceParams;

    public SchemaTarget(String str, Map<String, String> map, Map<String, String> map2) {
        this.scene = str;
        this.pageParams = map;
        this.traceParams = map2;
    }
}
