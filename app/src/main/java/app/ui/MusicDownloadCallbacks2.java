/*
 * Callback contract for music and effect downloads, covering start, progress per list position,
 * music or effect readiness, model updates and the finish. The finish carries a position, a model
 * and a file path or url.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface MusicDownloadCallbacks2 {

    boolean isDownloading();

    void onEffectReady(Effect effect, MusicModel musicModel);

    void onModelUpdate(MusicModel musicModel, boolean canPlay);

    void onDownloadFinish(int position, MusicModel musicModel, String path);

    void onProgressUpdate(int position, boolean isEnded);

    void onMusicReady(MusicModel musicModel);

    void onDownloadStart();

    void setLoading(boolean loading, boolean isLoaded);
}
