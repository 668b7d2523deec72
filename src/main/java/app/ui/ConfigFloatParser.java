/*
 * Float parser for strategy values that hands the string to an external helper.
 */
package app.ui;

public final class ConfigFloatParser implements app.ui.ValueParser<java.lang.Float> {
    @Override
    public final java.lang.Float parse(java.lang.String str) {
        return X._0hQU.LJIIIIZZ(str);
    }
}
