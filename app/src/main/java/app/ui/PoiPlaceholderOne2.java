package app.ui;

/**
 * 空占位类 1
 */
public final class PoiPlaceholderOne2 {
}
