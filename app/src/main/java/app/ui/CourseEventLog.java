/*
 * Holds a message and a tag list that callers can overwrite, plus an insertion-ordered log map
 * that callers fill and read through LogMapProvider.
 */
package app.ui;

import kotlin.collections.EmptyList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CourseEventLog implements LogMapProvider {
    public String message;
    public List<String> tags;
    public final Map<String, String> logMap;

    public CourseEventLog() {
        this(null);
    }

    /**
     * The argument is ignored, so both constructors start with an empty message, an empty tag list
     * and an empty map.
     */
    public CourseEventLog(Object obj) {
        EmptyList emptyList = EmptyList.INSTANCE;
        this.message = "";
        this.tags = emptyList;
        this.logMap = new LinkedHashMap();
    }

    @Override
    public Map<String, String> getLogMap() {
        return this.logMap;
    }
}
