package alrelin.api.anchor;

import serialization.FieldKey;

public final class GuideFeedbackReportResponse {
    @FieldKey("data") public Data data;

    public static final class Data {
        /**
         * Defaults to false, so an absent key reads the same as failure.
         */
        @FieldKey("success") public boolean success;
    }
}
