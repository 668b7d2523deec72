package alrelin.api.anchor;

import serialization.FieldKey;

/**
 * Holds only the effect source id, which is zero when unset.
 */
public final class GetGoLIVEPlaybookEffectParams {
    @FieldKey("effect_source_id") public long effectSourceId;
}
