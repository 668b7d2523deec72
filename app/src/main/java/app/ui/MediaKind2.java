/*
 * Two-constant enum in which VIDEO has ordinal 0 and AUDIO ordinal 1.
 */
package app.ui;

public enum MediaKind2 {
    VIDEO,
    AUDIO
}
