package alrelin.api.anchor;

import serialization.FieldKey;

public final class GlipItemAppealResponse {
    @FieldKey("data") public ResponseData data;

    /**
     * Declares no fields, so only whether data is present can be observed.
     */
    public static final class ResponseData {
    }
}
