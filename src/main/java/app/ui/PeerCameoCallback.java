/*
 * Send listener that acts only on the peer-cameo-loaded event. On that event it publishes the
 * social model's peer cameo list to the service's live data. Every other event is ignored, and the
 * model and service are fixed at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.invite.IMServiceImpl;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel;
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;

import java.util.List;

public final class PeerCameoCallback implements SendListener {
    public final AIGCSocialModel socialModel;
    public final IMServiceImpl service;

    @Override // X.SendListener
    public final void onPeerCameoCleared() {
    }

    @Override // X.SendListener
    public final void onPeerCameoFailed(Conversation3 conversation3, ChatMessage4 chatMessage4) {
    }

    @Override // X.SendListener
    public final void onPeerCameoList(Conversation3 conversation3, List list) {
    }

    @Override // X.SendListener
    public final void onPeerCameoResult(Conversation3 conversation3, ChatMessage4 chatMessage4, ApiError2 apiError2) {
    }

    @Override // X.SendListener
    public final void onPeerCameoSending(Conversation3 conversation3, ChatMessage4 chatMessage4) {
    }

    public PeerCameoCallback(AIGCSocialModel aIGCSocialModel, IMServiceImpl iMServiceImpl) {
        this.socialModel = aIGCSocialModel;
        this.service = iMServiceImpl;
    }

    @Override // X.SendListener
    public final void onPeerCameoLoaded(Conversation3 conversation3, ChatMessage4 chatMessage4) {
        AIGCSocialModel aIGCSocialModel = this.socialModel;
        // Both the model and its peerCameoInfo list may be null; in either case nothing is posted,
        // and observers keep their previous value.
        if (aIGCSocialModel != null) {
            List<MentionDataItem> list = aIGCSocialModel.peerCameoInfo;
            if (list != null) {
                // postValue lets this run off the main thread. LiveData delivers the value to
                // observers on the main thread, and several quick posts can collapse into the last
                // one.
                this.service.cameoInfoLiveData.postValue(list);
            }
        }
    }
}
