/*
 * Despite its name, parses a string into a Long through an external helper.
 */
package app.ui;

public final class ConfigStringParser implements app.ui.ValueParser<java.lang.Long> {
    @Override
    public final java.lang.Long parse(java.lang.String str) {
        return X._0hQT.LJIIL(str);
    }
}
