/*
 * Supplies keyword-change search parameters from a JSON object. Only keyword, enter_from,
 * enterMethod and searchFrom are read from it, and each read happens at call time. Every other
 * getter returns a fixed value that ignores the JSON.
 */
package app.ui;

import X._0Nkk;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class DefaultSearchParams implements KeywordChangeParam {
    public final JSONObject json;

    public DefaultSearchParams(JSONObject jSONObject) {
        this.json = jSONObject;
    }

    @Override
    public final Map<String, Object> convert() {
        return MapUtilsKt.emptyMap();
    }

    @Override
    public final Number getAvoidRecordHistory() {
        return 0;
    }

    @Override
    public final Map<String, Object> getEcomSearchParams() {
        return null;
    }

    /**
     * optString yields "" for a missing key, and the null check also maps a null result to "", so
     * this getter never returns null. getEnterMethod and getKeyword follow the same pattern.
     */
    @Override
    public final String getEnterFrom() {
        String strOptString = this.json.optString("enter_from");
        return strOptString == null ? "" : strOptString;
    }

    @Override
    public final String getEnterMethod() {
        String strOptString = this.json.optString("enterMethod");
        return strOptString == null ? "" : strOptString;
    }

    @Override
    public final String getEventId() {
        return "";
    }

    /**
     * Always returns a map built by _0Nkk.LIZJ from the single pair with key btm. It does not
     * consult the JSON.
     */
    @Override
    public final Map<String, Object> getExtra() {
        return _0Nkk.LIZJ(new Pair("btm", "c5195.d94006"));
    }

    @Override
    public final String getIconType() {
        return "";
    }

    @Override
    public final String getImprId() {
        return "";
    }

    @Override
    public final String getKeyword() {
        String strOptString = this.json.optString("keyword");
        return strOptString == null ? "" : strOptString;
    }

    @Override
    public final String getPenetrateInfo() {
        return "";
    }

    /**
     * optInt gives 0 when searchFrom is absent or not numeric, so a missing value reads as 0.
     */
    @Override
    public final Number getSearchFrom() {
        return Integer.valueOf(this.json.optInt("searchFrom"));
    }

    @Override
    public final String getSearchSourcePage() {
        return "";
    }

    @Override
    public final String getTabName() {
        return "";
    }

    @Override
    public final String getType() {
        return "";
    }

    @Override
    public final String getWordsType() {
        return "";
    }

    @Override
    public final String isSarRecall() {
        return "";
    }

    @Override
    public final List<String> provideParamList() {
        return EmptyList2.INSTANCE;
    }

    /**
     * Returns a new empty object rather than the wrapped JSON, so none of the wrapped fields are
     * carried.
     */
    @Override
    public final JSONObject toJSON() {
        return new JSONObject();
    }
}
