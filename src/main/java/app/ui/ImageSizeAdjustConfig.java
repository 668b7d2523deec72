/*
 * Singleton config type bound to the tako_image_size_adjust key, with no fields of its own.
 */
package app.ui;

/**
 * 图片尺寸调整配置项
 */
@ConfigKey("tako_image_size_adjust")
public final class ImageSizeAdjustConfig {

    public static final ImageSizeAdjustConfig INSTANCE = new ImageSizeAdjustConfig();
}
