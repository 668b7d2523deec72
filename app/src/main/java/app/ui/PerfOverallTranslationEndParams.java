/*
 * Parameter provider carrying a result code and a duration: keyParams and filteredParams both
 * return them as result_code and duration, extra params are empty, and the pair drives equality,
 * hashing and printing.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PerfOverallTranslationEndParams implements ExtraParamsProvider {
    public final int duration;
    public final int resultCode;

    /**
     * Argument order is resultCode then duration, the reverse of the field declaration order.
     */
    public PerfOverallTranslationEndParams(int resultCode, int duration) {
        this.resultCode = resultCode;
        this.duration = duration;
    }

    @Override
    public boolean checkExtraParamKey() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PerfOverallTranslationEndParams)) return false;
        return this.resultCode == ((PerfOverallTranslationEndParams) other).resultCode
                && this.duration == ((PerfOverallTranslationEndParams) other).duration;
    }

    @Override
    public Map<String, Object> filteredParams() {
        return keyParams();
    }

    @Override
    public Map<String, Object> getExtraParam() {
        return MapUtilsKt.emptyMap();
    }

    @Override
    public int hashCode() {
        // For resultCode 2 and duration 5 the hash is 2 * 31 + 5 = 67; int overflow just wraps.
        return resultCode * 31 + duration;
    }

    @Override
    public Map<String, Object> keyParams() {
        // A LinkedHashMap keeps result_code before duration when iterated.
        HashMap<String, Object> map = new LinkedHashMap<>();
        map.put("result_code", resultCode);
        map.put("duration", duration);
        return map;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("PerfOverallTranslationEndParams(resultCode=");
        sb.append(resultCode);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
