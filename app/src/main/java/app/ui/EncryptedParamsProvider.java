/*
 * Supplies one event parameter, is_encrypted, taken from a public mutable flag that starts false.
 * Filtered and key params both return a new insertion-ordered map per call, extra params are
 * empty, and the extra-key check returns false.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 参数层：提供加密相关参数
 */
public final class EncryptedParamsProvider implements EventParam3 {
    public Boolean isEncrypted = Boolean.FALSE;

    @Override
    public Map<String, Object> filteredParams() {
        return keyParams();
    }

    @Override
    public Map<String, Object> keyParams() {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("is_encrypted", isEncrypted);
        return params;
    }

    @Override
    public boolean checkExtraParamKey() {
        return false;
    }

    @Override
    public Map<String, Object> getExtraParam() {
        return MapUtilsKt.emptyMap();
    }
}
