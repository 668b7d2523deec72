/*
 * Parses a string as an integer, giving null when it is not one.
 */
package app.ui;

public final class IntegerParser implements ValueParser {
    @Override
    public final Object parse(String str) {
        return NumberParsingJvm.parseIntOrNull(str);
    }
}
