package app.ui;

/**
 * 空占位类 6
 */
public final class PoiPlaceholderSix2 {
}
