package app.ui;

/**
 * How a share panel item is drawn.
 */
public enum ItemStyle2 {
    NORMAL
}
