package alrelin.api.anchor;

import serialization.FieldKey;

/**
 * Has the same single field as GetGoLIVEPlaybookEffectParams, but is a distinct type.
 */
public final class GetGoLIVEAnchorPlaybookEffectParams {
    @FieldKey("effect_source_id") public long effectSourceId;
}
