/*
 * Converts the implementing object into an AIChatSectionSpec keyed by the same enum type.
 */
package app.ui;

public interface AIChatConvertible<ENUM extends Enum<ENUM>> {
    AIChatSectionSpec<ENUM> convert();
}
