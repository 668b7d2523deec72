/*
 * Per-instance, insertion-ordered map from string keys to handler data, publicly mutable.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HandlerRegistry2 {

    public final Map<String, ShowParameterManagerData> handlers = new LinkedHashMap<>();
}
