/*
 * Continuation that runs after a task yielding a pair of a live business extra and a gift
 * highlight. When the task has completed, it merges the highlight into the live parameters,
 * gathers anchors from the business extra and the first shared anchor, and builds an EditConfig
 * for the recorded video. It then opens the edit page through the external upload service
 * asynchronously. Otherwise it only traces, and it always returns null.
 */
package app.ui;

import android.content.Context;
import android.util.Pair;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.AnchorTransData;
import com.ss.android.ugc.aweme.creative.model.CreativeInitialModel;
import com.ss.android.ugc.aweme.creative.model.HighLightVideoParametersModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.livehostimpl.LiveBusinessExtra;
import com.ss.android.ugc.aweme.live.livehostimpl.LiveBusinessGiftHighlight;
import com.ss.android.ugc.aweme.live.livehostimpl.LiveHostCreativeTool;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.external.ui.EditConfig;
import com.ss.android.ugc.aweme.services.external.ui.VideoMedia;
import com.ss.android.ugc.aweme.shortvideo.PublishManagerService;
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo;

import java.util.ArrayList;
import java.util.List;

public final class LiveHighlightPublishCallback implements TaskContinuation {
    public final LiveHostCreativeTool liveTool;
    public final HighLightVideoParametersModel liveParams;
    public final String roomInfo;
    public final CreativeInitialModel initialModel;
    public final String videoPath;
    public final String widgetParams;
    public final boolean startSaaFlag;
    public final Context context;

    public LiveHighlightPublishCallback(LiveHostCreativeTool liveHostCreativeTool, HighLightVideoParametersModel highLightVideoParametersModel, String str, CreativeInitialModel creativeInitialModel, String str2, String str3, boolean z, Context context) {
        this.liveTool = liveHostCreativeTool;
        this.liveParams = highLightVideoParametersModel;
        this.roomInfo = str;
        this.initialModel = creativeInitialModel;
        this.videoPath = str2;
        this.widgetParams = str3;
        this.startSaaFlag = z;
        this.context = context;
    }

    @Override
    public final Object then(TaskExecutor9 taskExecutor9) {
        LiveBusinessExtra liveBusinessExtra2;
        List<String> list;
        TaskExecutor9 task = taskExecutor9;
        TraceLogger.beginSection("LiveHostCreativeTool@890f.openShortVideoEditPage$4L");
        // Work happens only when the task reports it has completed; otherwise only the trace
        // section opens and closes.
        if (task.isCompleted()) {
            Pair pair2 = (Pair) taskExecutor9.getResult();
            // A null result means no business extra and no challenge names, so the config gets
            // only the shared anchor, if there is one.
            if (pair2 != null) {
                liveBusinessExtra2 = (LiveBusinessExtra) pair2.first;
                LiveBusinessGiftHighlight liveBusinessGiftHighlight = (LiveBusinessGiftHighlight) pair2.second;
                // Highlight parameters are applied, and challenge names taken, only when both the
                // highlight and its publish page parameters exist.
                if (liveBusinessGiftHighlight == null || liveBusinessGiftHighlight.getPublishPageParams() == null) {
                    list = null;
                } else {
                    List<String> list2 = liveBusinessGiftHighlight.getPublishPageParams().challenges;
                    LiveHostCreativeTool.applyHighlightParams(this.liveParams, liveBusinessGiftHighlight, this.roomInfo);
                    list = list2;
                }
            } else {
                liveBusinessExtra2 = null;
                list = null;
            }
            ArrayList arrayList = new ArrayList();
            if (liveBusinessExtra2 != null) {
                // A business extra marks the video as e-commerce, puts its anchor first and copies
                // its suggested title and toast into the initial model's highlight parameters.
                this.liveParams.isEcom = true;
                CreateAnchorInfo anchorInfo = liveBusinessExtra2.getAnchorInfo();
                arrayList.add(AnchorTransDataCompanion.fromAnchorInfo(anchorInfo));
                CreativeInitialModel creativeInitialModel = this.initialModel;
                creativeInitialModel.highLightVideoParametersModel.stickerText = liveBusinessExtra2.getVideoSuggestTitle();
                creativeInitialModel.highLightVideoParametersModel.stickerHint = liveBusinessExtra2.getVideoSuggestToast();
            }
            List<AnchorTransData> list3 = EditConfigSharedState.anchors;
            if (list3 != null && list3.size() > 0) {
                // Only the first shared anchor is appended, after the business anchor; for
                // example, a business extra plus shared anchors [A, B] gives [business, A].
                arrayList.add(ListProtector.get(EditConfigSharedState.anchors, 0));
            }
            // The page name comes from the combined list, so a type-95 anchor, such as the one
            // setThirdIdAnchor stores, selects the recording page when that switch is on.
            String resolveLivePageName = EditConfigSharedState.resolveLivePageName(arrayList);
            VideoMedia videoMedia = new VideoMedia(this.videoPath);
            EditConfig.Builder builder = new EditConfig.Builder();
            builder.mediaInfo(videoMedia);
            builder.shootWay(this.widgetParams);
            builder.anchors(arrayList);
            builder.initialInputModel(this.initialModel);
            builder.challengeNames(list);
            // The same flag drives both the single-top start and the from-live start.
            builder.startSaaWithSingleTop(this.startSaaFlag);
            builder.startSaaFromLive(this.startSaaFlag);
            builder.liveShootPage(resolveLivePageName);
            EditConfig build = builder.build();
            // The publish manager is told the edit page is opening before the asynchronous service
            // call starts.
            PublishManagerService.getInstance().onOpenEditPage();
            // The built config reaches OpenShortVideoEditCallback together with the context and
            // the value 2 once the upload service is delivered.
            ServiceManager.get().getService(IExternalService.class).asyncService(this.context, "upload", new OpenShortVideoEditCallback(this.context, build, 2));
        }
        TraceLogger.endSection("LiveHostCreativeTool@890f.openShortVideoEditPage$4L");
        return null;
    }
}
