/*
 * Returns FloatParser.parseFloat of the raw string as its parsed value.
 */
package app.ui;

public final class RawStringParser implements ValueParser2 {
    @Override
    public Object parse(String raw) {
        return FloatParser.parseFloat(raw);
    }
}
