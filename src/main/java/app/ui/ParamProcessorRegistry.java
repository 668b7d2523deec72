/*
 * Maps parameter names to processors; SDUIKitView fills it, and resolveSchema looks processors up
 * by key.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ParamProcessorRegistry {
    public final Map<String, ParamProcessor> processors = new LinkedHashMap<>();
}
