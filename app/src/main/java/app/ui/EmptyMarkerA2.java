package app.ui;

/**
 * 空类
 */
public final class EmptyMarkerA2 {
}
