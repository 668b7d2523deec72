/*
 * Builds an API call that first runs a MultiTaskSubscriber over the data on the IO scheduler, then
 * chains the cloud draft fetch for the same data, mapped through NoticeboardDraftLambda.
 */
package app.ui;

import app.lambdas.NoticeboardDraftLambda;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class CloudDraftPusher {
    public static final int LOG_TAG_VERSION = 0;

    public static ApiCall pushDraft(NoticeboardData data) {
        ApiObservable observable = ApiObservable.from(new MultiTaskSubscriber(data, 3)).runOn(IoSchedulers.io());
        BPEAHandler handler = CloudDraftItemManager.bpeaHandler;
        return observable.then(CloudDraftItemManager.fetchDraft(data).mapWith(new NoticeboardDraftLambda(data, 7)));
    }
}
