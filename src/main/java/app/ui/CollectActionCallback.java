/*
 * Continuation for a music collect task that passes the outcome to the FavoriteRequest's
 * presenter. On failure it reports the task error. On success it stamps the presenter's action
 * onto the response, delivers the response as a Message, and posts a CollectEvent2 for the aweme
 * id.
 */
package app.ui;

import android.os.Message;

import com.ss.android.ugc.aweme.music.model.CollectMusicResponse;

public final class CollectActionCallback implements TaskContinuation<CollectMusicResponse, Object> {
    public final String awemeId;
    public final FavoriteRequest presenter;

    public CollectActionCallback(FavoriteRequest favoriteRequest, String str) {
        this.presenter = favoriteRequest;
        this.awemeId = str;
    }

    @Override
    public final Object then(BackgroundTask<CollectMusicResponse> task) {
        FavoriteRequest favoriteRequest = this.presenter;
        String str = this.awemeId;
        TraceLogger.begin("CollectActionPresenter@ad76.<init>$1$sendRequest$1L");
        // Cancellation is reported through the same onFailed path as a fault, using
        // task.getError().
        if (task.isCancelled() || task.isFaulted()) {
            favoriteRequest.presenter.onFailed(task.getError());
        } else {
            CollectMusicResponse collectMusicResponse = (CollectMusicResponse) task.getResult();
            collectMusicResponse.action = favoriteRequest.presenter.action;
            Message message = new Message();
            message.obj = collectMusicResponse;
            favoriteRequest.handleMsg(message);
            // Action 1 maps to 1 and any other action maps to 0, so for example action 2 posts 0.
            CollectEvent2 collectEvent2 = new CollectEvent2(str, favoriteRequest.presenter.action != 1 ? 0 : 1, false);
            EventBus3.post(collectEvent2);
        }
        TraceLogger.end("CollectActionPresenter@ad76.<init>$1$sendRequest$1L");
        return null;
    }
}
