/*
 * Forwards download callbacks for one MixAsset to a MixAssetDownloader, wrapping each event in a
 * task submitted to the downloader's executor instead of handling it inline. The asset and
 * downloader are fixed at construction and passed into every task.
 */
package app.ui;

import app.tasks.ThreeObjectBooleanRunnable;
import app.tasks.TwoObjectIntRunnable;
import app.tasks.ThreeObjectRunnable;

import com.ss.android.ugc.gamora.editor.mixediting.resource.utils.MixAssetDownloader;

public final class MixAssetDownloaderListener implements DownloadCallback6<MixAsset> {
    public final MixAsset asset;
    public final MixAssetDownloader downloader;

    @Override
    public void onError(Exception exception) {
        downloader.getExecutor().submit(new ThreeObjectRunnable(downloader, asset, exception, 0));
    }

    @Override
    public void onProgress(int progress) {
        // Progress comes before the asset in this task's arguments, unlike the error and success
        // tasks.
        downloader.getExecutor().submit(new TwoObjectIntRunnable(downloader, progress, asset, 1));
    }

    @Override
    public void onSuccess(MixAsset res, boolean local) {
        downloader.getExecutor().submit(new ThreeObjectBooleanRunnable(downloader, asset, res, local, 1));
    }

    public MixAssetDownloaderListener(MixAssetDownloader downloader, MixAsset asset) {
        this.downloader = downloader;
        this.asset = asset;
    }
}
