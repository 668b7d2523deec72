/*
 * Treats an effect id as invalid unless it parses as a positive long, so null, empty, non-numeric,
 * "0" and negative ids all fail.
 */
package app.ui;

public final class EffectIds {
    public static final boolean isInvalidEffectId(String effectId) {
        if (effectId == null || effectId.length() == 0) {
            return true;
        }
        Long longOrNull = kotlin.text.StringsKt.toLongOrNull(effectId);
        return longOrNull == null || longOrNull.longValue() <= 0;
    }
}
