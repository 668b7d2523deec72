/*
 * Listens for the effect resources that music sync needs and completes the waiting sink with Unit
 * in every case, so the caller resumes whether or not the fetch worked. Only a failure changes the
 * edit model.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.IFoundationAVService;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;

import tasks.ResultSink;

public final class MusicSyncFetchCallback implements IFoundationAVService.IFetchResourcesListener {
    public final ResultSink<Unit> continuation;
    public final VideoPublishEditModel model;

    /**
     * A failed fetch turns off music sync mode on the model, then completes the
     * continuation.
     */
    @Override
    public final void onFailed(Exception exception) {
        ToolsLog.debug("fetchMusicSyncModelTask: fetch effect for music sync failed and disable editMusicSyncMode");
        model.setEditMusicSyncMode(false);
        continuation.onComplete(Unit.INSTANCE);
    }

    /**
     * The fetched resource names are not used; success only logs and resumes the caller.
     */
    @Override
    public final void onSuccess(String[] resources) {
        ToolsLog.debug("fetchMusicSyncModelTask: fetch effect for music sync successfully");
        continuation.onComplete(Unit.INSTANCE);
    }

    public MusicSyncFetchCallback(ResultSink<Unit> proto, VideoPublishEditModel model) {
        this.continuation = proto;
        this.model = model;
    }
}
