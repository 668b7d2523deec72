/*
 * A failed bridge result that carries an error message. It keeps mutable success, errMessage and
 * extraParams fields and serialises to a map or a JSON object with isSuccess, errMessage and
 * extraParams keys.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class ErrorResult2 implements BillboardResultModel {
    /**
     * The message given at construction. convert and toJSON both read this field, so a later
     * setErrMessage changes getErrMessage but not the serialised output.
     */
    public final String initialMessage;
    public Boolean success;
    public String errMessage;
    public Map<String, ? extends Object> extraParams;

    public ErrorResult2(String message) {
        this.initialMessage = message;
        this.success = Boolean.FALSE;
        this.errMessage = this.initialMessage;
        Map<String, ? extends Object> map = MapUtilsKt.emptyMap();
        this.extraParams = map;
    }

    @Override
    public final Map<String, Object> convert() {
        Pair[] pairArr = new Pair[3];
        // isSuccess is written as false here whatever the success field holds, while toJSON reads
        // the field.
        pairArr[0] = new Pair("isSuccess", Boolean.FALSE);
        pairArr[1] = new Pair("errMessage", this.initialMessage);
        Map<String, ? extends Object> map = this.extraParams;
        // A null map from setExtraParams is replaced by an empty map, so the extraParams key is
        // always present.
        if (map == null) {
            map = MapUtilsKt.emptyMap();
        }
        pairArr[2] = new Pair("extraParams", map);
        return MapUtilsKt.mapOfPairs(pairArr);
    }

    @Override
    public final String getErrMessage() {
        return this.errMessage;
    }

    @Override
    public final Map<String, Object> getExtraParams() {
        return (Map<String, Object>) this.extraParams;
    }

    @Override
    public final Boolean isSuccess() {
        return this.success;
    }

    @Override
    public final List<String> provideResultList() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public final void setErrMessage(String str) {
        this.errMessage = str;
    }

    @Override
    public final void setExtraParams(Map<String, ? extends Object> map) {
        this.extraParams = map;
    }

    @Override
    public final void setSuccess(Boolean bool) {
        this.success = bool;
    }

    @Override
    public final JSONObject toJSON() {
        try {
            JSONObject json = new JSONObject();
            String str = this.initialMessage;
            json.put("isSuccess", this.success);
            json.put("errMessage", str);
            json.put("extraParams", this.extraParams);
            return json;
        } catch (Throwable th) {
            // Checked exceptions from JSONObject.put are rethrown unchanged through the generic
            // helper, which lets them pass without a throws clause.
            throw rethrowUnchecked(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
