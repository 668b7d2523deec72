package alrelin.api.anchor;

import serialization.FieldKey;

public final class GlipTaskItemCreateCheckRequest {
    /**
     * The task id is a string here, unlike the long taskId in the clip campaign requests.
     */
    @FieldKey("task_id") public String taskId = "";
}
