/*
 * Holds an insertion-ordered map of named property values and prints it through a pooled
 * StringBuilder.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CollectorConfig {

    public final Map<String, Object> properties;

    public CollectorConfig() {
        // A LinkedHashMap keeps properties in insertion order, so toString lists them in the order
        // they were put.
        this.properties = new LinkedHashMap<>();
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderPool.obtain();
        builder.append("CollectorConfig{properties=");
        builder.append(this.properties);
        builder.append('}');
        return StringBuilderPool.release(builder);
    }

}
