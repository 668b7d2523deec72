package app.ui;

/**
 * 空占位类 3
 */
public final class PoiPlaceholderThree2 {
}
