package app.ui;

/**
 * 占位接口
 */
public interface PreloadCacheMarker {
}
