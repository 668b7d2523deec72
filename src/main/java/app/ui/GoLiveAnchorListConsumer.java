/*
 * Consumer for the go-live anchor list fetch that posts the recommended playbooks to the store's
 * playbook list LiveData when the response succeeds, all inside a trace section.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.live.liveinteract.multilive.model.PlaybookFetchListResponse;

import java.util.List;

import webcast.data.multi_guest_play.Playbook;

public final class GoLiveAnchorListConsumer<T> implements Consumer2 {
    public final PlaybookAnchorStore anchorState;

    public GoLiveAnchorListConsumer(PlaybookAnchorStore anchorStore) {
        this.anchorState = anchorStore;
    }

    @Override
    public void accept(Object obj) {
        TraceLogger.begin("PlaybookGoLiveAnchorListPresenter@87b8.fetchGoLiveAnchorList$1");
        ExtraBaseResponse response = (ExtraBaseResponse) obj;
        // Failed responses are dropped with no update, so observers keep the last list. postValue
        // delivers the value on the main thread, so this may run on a worker thread.
        if (ResponseChecker.isSuccess(response)) {
            MutableLiveData<List<Playbook>> liveData = this.anchorState.playbookListLiveData;
            if (liveData != null) {
                liveData.postValue(((PlaybookFetchListResponse.ResponseData) response.data).recommendedPlaybooks);
            }
        }
        TraceLogger.end("PlaybookGoLiveAnchorListPresenter@87b8.fetchGoLiveAnchorList$1");
    }
}
