/*
 * Holds a tag name, class name and async flag, and on each build call copies them into a fresh map
 * keyed tag_name, class_name and enable_async. Every call returns a new map, so callers may change
 * it freely.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class AsyncFlagParams implements ParamsBuilder {
    public final String className;
    public final boolean enableAsync;
    public final String tagName;

    public AsyncFlagParams(String tagName, String className, boolean enableAsync) {
        super();
        this.tagName = tagName;


        this.className = className;
        this.enableAsync = enableAsync;
    }

    @Override
    public final Map build() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tag_name", this.tagName);
        map.put("class_name", this.className);
        map.put("enable_async", this.enableAsync);
        return map;
    }
}
