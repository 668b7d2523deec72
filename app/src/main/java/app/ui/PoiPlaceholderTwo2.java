package app.ui;

/**
 * 空占位类 2
 */
public final class PoiPlaceholderTwo2 {
}
