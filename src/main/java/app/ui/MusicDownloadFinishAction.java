/*
 * Deferred action that starts a music download through MusicDownloadManager with the captured
 * params, model, cache key and force flag. It then posts a DownloadRunnable carrying the model,
 * listener, url, position and a trailing 1.
 */
package app.ui;

import app.runnable.DownloadRunnable;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicDownloadFinishAction extends LambdaBase implements Function0 {

    public final DownloadParams context;
    public final MusicModel model;
    public final String cacheKey;
    public final boolean force;
    public final MusicDownloadCallbacks2 listener;
    public final String downloadUrl;
    public final int position;

    @Override
    public final Object invoke() {
        // The download call comes first; if it throws, the runnable is never posted.
        MusicDownloadManager.download(MusicDownloadManager.INSTANCE, this.context, this.model, this.cacheKey, this.force, true);
        MainThreadUtils3.post(new DownloadRunnable(this.model, this.listener, this.downloadUrl, this.position, 1));
        return Unit.INSTANCE;
    }

    public MusicDownloadFinishAction(DownloadParams context, MusicModel model, String cacheKey, boolean force, MusicDownloadCallbacks2 listener, String downloadUrl, int position) {
        super(0);
        this.context = context;
        this.model = model;
        this.cacheKey = cacheKey;
        this.force = force;
        this.listener = listener;
        this.downloadUrl = downloadUrl;
        this.position = position;
    }
}
