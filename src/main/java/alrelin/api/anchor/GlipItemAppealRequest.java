package alrelin.api.anchor;

import serialization.FieldKey;

public final class GlipItemAppealRequest {
    /**
     * Numeric item id. The reason is free text, empty by default.
     */
    @FieldKey("item_id") public long itemId;
    @FieldKey("appeal_reason") public String appealReason = "";
}
