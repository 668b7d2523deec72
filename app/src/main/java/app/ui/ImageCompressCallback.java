package app.ui;

/**
 * 图片压缩结果回调
 */
public interface ImageCompressCallback {
    /**
     * 压缩成功回调
     */
    void onSuccess(CompressedImageInfo imageInfo);

    /**
     * 压缩失败回调
     */
    void onFailure();
}
