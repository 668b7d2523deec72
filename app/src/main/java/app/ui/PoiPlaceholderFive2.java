package app.ui;

/**
 * 空占位类 5
 */
public final class PoiPlaceholderFive2 {
}
