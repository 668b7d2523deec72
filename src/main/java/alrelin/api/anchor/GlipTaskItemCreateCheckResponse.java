package alrelin.api.anchor;

import serialization.FieldKey;

public final class GlipTaskItemCreateCheckResponse {
    @FieldKey("data") public Data data;

    public static final class Data {
        /**
         * Zero both when absent and for any status coded as zero.
         */
        @FieldKey("task_status") public int taskStatus;
    }
}
