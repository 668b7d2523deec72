/*
 * Puts a string pair into a ParamsBuilder only when both key and value pass
 * StringUtils.isNotEmpty.
 */
package app.ui;

public final class PairSetterHelper {
    public static final void setIfNonEmpty(ParamsBuilder paramsBuilder, String key, String value) {
        if (StringUtils.isNotEmpty(key) && StringUtils.isNotEmpty(value)) {
            paramsBuilder.putString(key, value);
        }
    }
}
