package app.ui;

public final class EffectIds {
    /**
     * Invalid unless it parses as a positive long: "0", "-5" and "abc" fail; "123" passes.
     */
    public static final boolean isInvalidEffectId(String str) {
        if (str == null || str.length() == 0) {
            return true;
        }
        Long longOrNull = kotlin.text.StringsKt.toLongOrNull(str);
        return longOrNull == null || longOrNull.longValue() <= 0;
    }
}
