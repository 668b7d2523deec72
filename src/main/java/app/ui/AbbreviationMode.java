/*
 * Three abbreviation modes, None, Normal and UnsignedAbbr; ordinals follow declaration order.
 */
package app.ui;

public enum AbbreviationMode {
    None,
    Normal,
    UnsignedAbbr;

    AbbreviationMode() {}
}
