/*
 * Publish callback bound to one AILivePhotoSheetFragment. It ignores every publish event except
 * onReportPublish. On that call it dismisses the sheet if the fragment's hasDismissInternal flag
 * is set, then unregisters itself from the fragment's publish bridge service. After one report
 * this instance gets no more callbacks from that service.
 */
package app.ui;

import com.ss.android.ugc.aweme.ailivephoto.AILivePhotoSheetFragment;
import com.ss.android.ugc.aweme.shortvideo.publish.CreateAwemeResponse;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;
import com.ss.android.ugc.aweme.story.publish.ISocialPublishBridgeService;
import com.ss.android.ugc.aweme.story.publish.SocialPublishCallback;

public final class AILivePhotoPublishCallback implements SocialPublishCallback {
    /**
     * The sheet to dismiss; its publishBridgeService also supplies the service that this callback
     * is removed from.
     */
    public final AILivePhotoSheetFragment fragment;

    @Override // com.ss.android.ugc.aweme.story.publish.SocialPublishCallback
    public final void onPublishCanceled(PublishModel publishModel, PublishCancelInfo publishCancelInfo, Object obj) {
    }

    @Override // com.ss.android.ugc.aweme.story.publish.SocialPublishCallback
    public final void onPublishFailed(PublishModel publishModel, PublishException2 publishException2, String str) {
    }

    @Override // com.ss.android.ugc.aweme.story.publish.SocialPublishCallback
    public final void onPublishProgress(int i, PublishProgressInfo publishProgressInfo) {
    }

    @Override // com.ss.android.ugc.aweme.story.publish.SocialPublishCallback
    public final void onReadyToCreateAweme(PublishModel publishModel) {
    }

    @Override // com.ss.android.ugc.aweme.story.publish.SocialPublishCallback
    public final void onSynthesisSuccess(PublishModel publishModel, String str) {
    }

    @Override // com.ss.android.ugc.aweme.story.publish.SocialPublishCallback
    public final void onPublishStart(PublishModel publishModel) {
    }

    @Override // com.ss.android.ugc.aweme.story.publish.SocialPublishCallback
    public final void onPublishSuccess(PublishModel publishModel, CreateAwemeResponse createAwemeResponse) {
    }

    public AILivePhotoPublishCallback(AILivePhotoSheetFragment aILivePhotoSheetFragment) {
        this.fragment = aILivePhotoSheetFragment;
    }

    @Override // com.ss.android.ugc.aweme.story.publish.SocialPublishCallback
    public final void onReportPublish() {
        // Dismissal happens only when the fragment has already set hasDismissInternal; otherwise
        // the sheet stays open and only the unregistering below runs.
        AILivePhotoSheetFragment sheetFragment = this.fragment;
        if (sheetFragment.hasDismissInternal) {
            try {
                // The state-loss variant can still throw IllegalStateException, for example when
                // the fragment is no longer attached to a manager. The exception is swallowed so
                // that removing the callback below still runs.
                sheetFragment.dismissAllowingStateLoss();
            } catch (IllegalStateException unused) {
            }
        }
        // The service is read through getValue each time and may be null; then the callback stays
        // registered.
        ISocialPublishBridgeService service = (ISocialPublishBridgeService) this.fragment.publishBridgeService.getValue();
        if (service != null) {
            service.removePublishCallback(this);
        }
    }
}
