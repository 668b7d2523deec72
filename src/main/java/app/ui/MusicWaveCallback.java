package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean;

import java.util.Map;

/**
 * Forwards download results to the owning {@link MusicWaveHost} and dismisses it
 * once a wave is ready or an error occurred.
 */
public final class MusicWaveCallback implements DownloadCallback {

    public final MusicWaveHost owner;

    public MusicWaveCallback(MusicWaveHost owner) {
        this.owner = owner;
    }

    @Override
    public void onWaveReady(String url, MusicWaveBean wave, Boolean duckEnabled) {
        owner.onWaveReady.invoke(url);
        owner.dismiss();
    }

    @Override
    public void onError(DownloadErrorInfo error) {
        owner.onCancelled.invoke();
        owner.dismiss();
    }

    /**
     * Completion, progress and start need no action here.
     */
    @Override
    public void onComplete(Map map, Map map2) {}

    /**
     * Cancel reports to the owner but, unlike ready and error, does not dismiss it.
     */
    @Override
    public void onCancel() {
        owner.onCancelled.invoke();
    }

    @Override
    public void onProgress(int percent) {}

    @Override
    public void onStart() {}
}
