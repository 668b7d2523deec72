/*
 * Holds a tag name, class name, success flag and status code, and on each build call copies them
 * into a new map keyed tag_name, class_name, success and status.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class ExecutionResultParams implements ParamsBuilder {

    @Override
    public final Map build() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tag_name", this.tagName);
        map.put("class_name", this.className);
        map.put("success", this.success);
        map.put("status", this.status);
        return map;
    }
    public final String className;
    public final String tagName;
    public final boolean success;
    public final int status;

    /**
     * The status code comes first here, ahead of the two names and the flag.
     */
    public ExecutionResultParams(int status, String tagName, String className, boolean success) {

        this.tagName = tagName;
        this.className = className;
        this.success = success;
        this.status = status;

    }
}
