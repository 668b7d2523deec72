/*
 * Deferred action that marks a music model as fully downloaded and clears its
 * download-after-go-next flag. It then reports the finish at the stored list position, with the
 * known file path or else the model's download url.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicDownloadCompleteAction extends LambdaBase implements Function0 {

    public final MusicModel model;
    public final MusicDownloadCallbacks2 listener;
    public final DownloadParams context;
    public final int position;

    @Override
    public final Object invoke() {
        // Both flags are set before the listener runs, so the listener sees the model already
        // complete.
        this.model.setDownloadComplete(true);
        this.model.setDownloadAfterGoNext(false);
        MusicDownloadCallbacks2 listener = this.listener;
        String path = this.context.getFilePath();
        // Fall back to the remote url when no local file is known
        if (path == null) {
            path = this.model.getDownloadUrl();
        }

        // For example, when the params hold no file path, the listener receives whatever
        // getDownloadUrl() returns.
        listener.onDownloadFinish(this.position, this.model, path);
        return Unit.INSTANCE;
    }

    public MusicDownloadCompleteAction(MusicModel model, MusicDownloadCallbacks2 listener, DownloadParams context, int position) {
        super(0);
        this.model = model;
        this.listener = listener;
        this.context = context;
        this.position = position;
    }
}
