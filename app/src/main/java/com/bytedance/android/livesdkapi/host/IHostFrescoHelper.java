package com.bytedance.android.livesdkapi.host;

import app.ui.BitmapReadyCallback;

import com.bytedance.android.live.base.model.ImageModel;

/**
 * The host's image loader as the live room asks for it: a bitmap of an image model handed to a
 * callback (under its plain names and the obfuscated {@code pO1}), a prefetch of a url, and
 * whether an image is already on the device.
 */
public interface IHostFrescoHelper {

    void loadBitmap(ImageModel imageModel, BitmapReadyCallback callback);

    default void loadImage(ImageModel imageModel, BitmapReadyCallback callback) {
        loadBitmap(imageModel, callback);
    }

    default void pO1(ImageModel imageModel, BitmapReadyCallback callback) {
        loadBitmap(imageModel, callback);
    }

    void prefetchImage(String url);

    boolean isDownloaded(ImageModel imageModel);
}
