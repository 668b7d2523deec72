/*
 * Delay modes; ordinal() follows declaration order, NO_DELAY being 0.
 */
package app.ui;

/**
 * 延迟模式枚举
 */
public enum DelayMode {
    NO_DELAY,
    BLACK_LIST,
    WHITE_LIST,
    RUNTIME,
    NOT_REACHED;

}
