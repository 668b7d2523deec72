/*
 * Base for string-valued settings: the default is null, and stored text comes back unchanged, with
 * null staying null.
 */
package app.ui;

public abstract class AbstractStringSetting extends CacheStrategyBase {
    @Override
    public final Object getDefaultValue() {
        return null;
    }

    @Override
    public final Object parseValue(String str) {
        if (str == null) {
            return null;
        }
        return str;
    }
}
