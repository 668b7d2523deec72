package alrelin.api.anchor;

import serialization.FieldKey;

/**
 * Carries fewer fields than GetGoLIVEAnchorPlaybookReq: no pre-generate task id and no feature
 * name.
 */
public final class GetGoLIVEPlaybookReq {
    @FieldKey("effect_params") public GetGoLIVEPlaybookEffectParams effectParams;
    @FieldKey("room_id") public long roomId;
}
