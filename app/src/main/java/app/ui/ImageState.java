package app.ui;

/**
 * 图片状态
 * 表示图片加载过程中的不同状态
 */
public interface ImageState {
}
