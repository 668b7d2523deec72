/*
 * Handles the server response to a playlist edit. On status code 0 it confirms success, closes the
 * edit screen, opens the playlist's detail page and logs what changed. The change lists come from
 * the LoadStateEvent given at construction, the playlist id and entry source from the view model,
 * and the request id from a ValueBox read only when the response arrives. Any other status code
 * does nothing beyond the tracing calls.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.MixVideosManageViewModel;
import com.ss.android.ugc.aweme.mix.services.IMixFeedService;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class MixUploadCallback<T> implements Consumer2 {
    public final Activity activity;
    public final MixVideosManageViewModel viewModel;
    public final LoadStateEvent change;
    public final String targetMixId;
    public final ValueBox<String> requestIdRef;

    public MixUploadCallback(HostActivity hostActivity, MixVideosManageViewModel viewModel, LoadStateEvent change, String targetMixId, ValueBox requestIdRef) {
        this.activity = hostActivity;
        this.viewModel = viewModel;
        this.change = change;
        this.targetMixId = targetMixId;
        this.requestIdRef = requestIdRef;
    }

    @Override
    public final void accept(Object response) {
        // This begin and the matching end at the bottom bracket the body; end is skipped if the
        // body throws.
        ApmTracer.begin("MixVideosManageViewModel@b10d.uploadMixChange$1$2");
        if (((BaseResponse) response).status_code == 0) {
            ToastBuilder6 toastBuilder = new ToastBuilder6(this.activity);
            toastBuilder.setSuccess(true);
            toastBuilder.setTextRes(R.string.u3w);
            toastBuilder.show();
            EventBus2.post(new MixManageEvent("", null, Boolean.FALSE, null, null));
            // finish only requests closing, so the activity can still start the detail screen
            // below.
            this.activity.finish();
            User curUser = ((UserService) ServiceLocator31.getUserService()).getCurUser();
            // The boolean passed to startMixDetail is true only when awemes is non-null and
            // non-empty.
            List<Aweme> awemes = this.change.awemes;
            ((IMixFeedService) ServiceManager.get().getService(IMixFeedService.class)).startMixDetail(this.activity, "", null, "from_profile_mix_list", "edit_playlist_page", this.viewModel.mixId, curUser.getUid(), curUser.getSecUid(), awemes != null && awemes.size() > 0, null, "", null, "");
            MixVideosManageViewModel model = this.viewModel;
            String mixId = model.mixId;
            String enterFrom = model.enterFrom;
            String targetMixId = this.targetMixId;
            List<String> addedIds = this.change.addedIds;
            // Missing lists count as zero. With 2 added and 1 removed, logMixChange receives 2 and
            // 1, plus 1 or 0 for orderChanged.
            int addedCount = addedIds != null ? addedIds.size() : 0;
            // Read at response time, so a request id stored in the box after construction is still
            // picked up.
            String requestId = this.requestIdRef.element;
            List<String> removedIds = this.change.removedIds;
            PlaylistTracker.logMixChange(mixId, enterFrom, addedCount, targetMixId, removedIds != null ? removedIds.size() : 0, this.viewModel.orderChanged ? 1 : 0, requestId);
            List<String> addedList = this.change.addedIds;
            // The per-action events are logged only for non-empty lists. String.valueOf turns a
            // null target id into the text null.
            if (addedList != null && !addedList.isEmpty()) {
                MixVideosManageViewModel addModel = this.viewModel;
                PlaylistTracker.logVideoManage(addModel.enterFrom, this.change.addedIds.size(), "edit_playlist_page", addModel.mixId, "add", String.valueOf(this.targetMixId));
            }
            List<String> removedList = this.change.removedIds;
            if (removedList != null && !removedList.isEmpty()) {
                MixVideosManageViewModel removeModel = this.viewModel;
                PlaylistTracker.logVideoRemove(this.change.removedIds.size(), removeModel.enterFrom, "edit_playlist_page", removeModel.mixId, String.valueOf(this.requestIdRef.element));
            }
        }
        ApmTracer.end("MixVideosManageViewModel@b10d.uploadMixChange$1$2");
    }
}
