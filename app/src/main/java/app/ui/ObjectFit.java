/*
 * Lists five fit modes, and ObjectFitParser maps strings onto them.
 */
package app.ui;

/**
 * ObjectFit 枚举
 */
public enum ObjectFit {
    CENTER,
    COVER,
    CONTAIN,
    FILL,
    SCALE_DOWN
}
