package alrelin.api.anchor;

import serialization.FieldKey;

/**
 * Only the room id is sent.
 */
public final class GetNewAnchorGuideFeedbackConfigRequest {
    @FieldKey("room_id") public long roomId;
}
