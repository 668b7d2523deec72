package alrelin.api.anchor;

import serialization.FieldKey;

/**
 * Uses the same string task id shape as GlipTaskItemCreateCheckRequest.
 */
public final class GlipTaskRegisterRequest {
    @FieldKey("task_id") public String taskId = "";
}
