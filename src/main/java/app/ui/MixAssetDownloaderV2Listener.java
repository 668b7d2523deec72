/*
 * Relays DownloadCallback6 events for one MixAsset to a MixAssetDownloaderV2 by submitting one
 * task per event to its executor. Each task receives the downloader, the stored asset and the
 * event data, plus a trailing integer that differs from the ones MixAssetDownloaderListener
 * passes.
 */
package app.ui;

import app.tasks.ThreeObjectBooleanRunnable;
import app.tasks.TwoObjectIntRunnable;
import app.tasks.ThreeObjectRunnable;

import com.ss.android.ugc.gamora.editor.mixediting.resource.utils.MixAssetDownloaderV2;

public final class MixAssetDownloaderV2Listener implements DownloadCallback6<MixAsset> {
    public final MixAsset asset;
    public final MixAssetDownloaderV2 downloaderV2;

    @Override
    public void onError(Exception exception) {
        downloaderV2.getExecutor().submit(new ThreeObjectRunnable(downloaderV2, asset, exception, 1));
    }

    @Override
    public void onProgress(int progress) {
        downloaderV2.getExecutor().submit(new TwoObjectIntRunnable(downloaderV2, progress, asset, 2));
    }

    @Override
    public void onSuccess(MixAsset res, boolean local) {
        // Both the asset this listener was built for and the result object are handed on, with the
        // local flag.
        downloaderV2.getExecutor().submit(new ThreeObjectBooleanRunnable(downloaderV2, asset, res, local, 3));
    }

    public MixAssetDownloaderV2Listener(MixAssetDownloaderV2 downloaderV2, MixAsset asset) {
        this.downloaderV2 = downloaderV2;
        this.asset = asset;
    }
}
