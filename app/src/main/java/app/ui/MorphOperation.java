package app.ui;

/**
 * NONE is declared first, so its ordinal is 0.
 */
public enum MorphOperation {
    NONE,
    DILLATE,
    ERODE;
}
