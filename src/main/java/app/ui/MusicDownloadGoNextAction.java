/*
 * Deferred action that marks a music model as downloaded and clears its go-next flag. It then
 * reports the finish at the stored position with a path fixed at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicDownloadGoNextAction extends LambdaBase implements Function0 {

    public final MusicModel model;
    public final MusicDownloadCallbacks2 listener;
    public final String path;
    public final int position;

    @Override
    public final Object invoke() {
        this.model.setDownloadComplete(true);
        this.model.setDownloadAfterGoNext(false);
        // Unlike MusicDownloadCompleteAction, the path goes out as given, with no fallback to the
        // model's url, so a null path reaches the listener.
        this.listener.onDownloadFinish(this.position, this.model, this.path);
        return Unit.INSTANCE;
    }

    public MusicDownloadGoNextAction(MusicModel model, MusicDownloadCallbacks2 listener, String path, int position) {
        super(0);
        this.model = model;
        this.listener = listener;
        this.path = path;
        this.position = position;
    }
}
