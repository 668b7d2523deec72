package app.ui;

/**
 * 空占位类 4
 */
public final class PoiPlaceholderFour2 {
}
