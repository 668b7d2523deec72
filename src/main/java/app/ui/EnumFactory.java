/*
 * Wraps an enum array in a new EnumValueList on each call.
 */
package app.ui;

public final class EnumFactory {
    public static final EnumValueList of(Enum[] enums) {
        return new EnumValueList(enums);
    }
}
