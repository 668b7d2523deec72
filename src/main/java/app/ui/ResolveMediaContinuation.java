/*
 * A coroutine body that prepares an edit intent for a chosen video and starts the next screen for
 * a result. It reads the activity from the handler's activityRef. When that activity is still
 * there, it builds a Workspace from the intent's bundle and EditPreviewInfo from the segments. It
 * then stores both on the intent and its creative model, copies the import info list if it is
 * non-empty, and launches the intent. The video2StickerResolve callback runs afterward whether or
 * not an activity was present. create() and invoke() copy the captured values into a fresh
 * instance and run invokeSuspend with Unit.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo;
import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace;
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;

import coroutine.BaseContinuation;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.CutOptimizedVideoChosenHandler$resolveMediaForVideo2Sticker$1$1", f = "CutOptimizedVideoChosenHandler.kt", l = {}, m = "invokeSuspend")
public final class ResolveMediaContinuation extends SuspendBlock implements Function2 {
    public final CutOptimizedVideoChosenHandler handler;
    public final Intent intent;
    public final ArrayList<VideoSegment> segList;
    public final List<ImportVideoInfo> videoInfoList;
    public final Function0<Unit> video2StickerResolve;

    public ResolveMediaContinuation(CutOptimizedVideoChosenHandler cutOptimizedVideoChosenHandler, Intent intent, ArrayList<VideoSegment> arrayList, List<ImportVideoInfo> list, Function0<Unit> function0, ContinuationHandle<? super ResolveMediaContinuation> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.handler = cutOptimizedVideoChosenHandler;
        this.intent = intent;
        this.segList = arrayList;
        this.videoInfoList = list;
        this.video2StickerResolve = function0;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object value, ContinuationHandle<?> completion) {
        return (ContinuationHandle<Unit>) (ContinuationHandle) new ResolveMediaContinuation(this.handler, this.intent, this.segList, this.videoInfoList, this.video2StickerResolve, (ContinuationHandle) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BaseContinuation) create(scope, (ContinuationHandle) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CutOptimizedVideoChosenHandler@f6e3.resolveMediaForVideo2Sticker$1$1");
        CoroutineMarkers.getSuspendedMarker();
        ResultChecks.throwOnFailure(result);
        CutOptimizedVideoChosenHandler cutOptimizedVideoChosenHandler = this.handler;
        Intent this_resolveMediaForVideo2Sticker = this.intent;
        ArrayList<VideoSegment> segList = this.segList;
        // A copy of videoInfoList is made, so the creative model receives its own list.
        ArrayList importInfoList = new ArrayList<>(this.videoInfoList);
        Activity activity = cutOptimizedVideoChosenHandler.activityRef.get();
        // If the activity is gone, the whole launch is skipped, but the callback below still runs.
        if (activity != null) {
            Workspace workspace = WorkspaceFactory3.createWorkspace(CreationIdUtils.getBundle(this_resolveMediaForVideo2Sticker));
            EditPreviewInfo editPreviewInfo = EditPreviewBuilder2.build(true, workspace, segList, new long[]{-1L, -1L});
            // The same workspace goes into the intent extras under "workspace" and into the
            // preview info built just above.
            this_resolveMediaForVideo2Sticker.putExtra("workspace", workspace);
            CreativeModelUtils.getCreativeModel(this_resolveMediaForVideo2Sticker).editModel.editPreviewInfo = editPreviewInfo;
            // An empty import list leaves the model's importInfoList unchanged.
            if (!importInfoList.isEmpty()) {
                CreativeModelUtils.getCreativeModel(this_resolveMediaForVideo2Sticker).albumModel.importInfoList = importInfoList;
            }
            Intent intent = this_resolveMediaForVideo2Sticker;
            // The intent is reported to the router monitor before it is handed to IntentLauncher
            // and then started for a result.
            RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(activity, intent, "Activity_startActivityForResult_2");
            IntentLauncher.launch(intent, activity);
            TextUtils6.startActivityForResult(10027780, activity, intent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhmcbMnY8IHbTbwryD02BNDpCgKbY+KUPPjLxRCY9qBtr6p4N1qtQ=", null));
        }
        // Runs on every pass, after any launch, whether or not an activity was available.
        this.video2StickerResolve.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CutOptimizedVideoChosenHandler@f6e3.resolveMediaForVideo2Sticker$1$1");
        return unit;
    }
}
