package alrelin.api.anchor;

import serialization.FieldKey;

/**
 * Sends only the room id, which is zero when unset.
 */
public final class GetGrowthCenterRequest {
    @FieldKey("room_id") public long roomId;
}
