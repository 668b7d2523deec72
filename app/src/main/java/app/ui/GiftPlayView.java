/*
 * Declares the operations a gift-effect playback view offers for loading, download state, asset
 * display and play control. Callbacks in this package reach it through a state's getPlayView or
 * playView field and call showDownloadState, showAssets, setPlaying and setFirstFrame on it.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;

public interface GiftPlayView {
    void clear();

    void dismiss();

    void hideLoading();

    void onPlayEnd();

    void release();

    void reset();

    void setAnimating(boolean animating);

    void setDuration(long duration, boolean z);

    void setFirstFrame(boolean firstFrame);

    void setLayer(int layer);

    void setLoadingState(boolean z, boolean z2, boolean z3);

    void setPlayable(boolean canPlay);

    void setPlaying(boolean playing);

    void setProgress(int i, int i2);

    void setStaticAssets(NullSafeConcurrentMap staticAssets);

    void showAssets(boolean isSuccess, AssetsModel assetsModel, boolean z, boolean canPlay, boolean z2);

    void showDownloadState(String message, boolean isSuccess, boolean z, boolean z2);

    void showLoading();

    void showMessage(String str, String str2);

    void start();

    void stop();
}
