/*
 * Runs one of twenty-one small background tasks, chosen by an integer index fixed at construction,
 * against a single untyped target object. call() switches on the index and hands the whole
 * instance to a static task body. That body casts the target to the type it expects, so the caller
 * must pair each index with a target of the matching type, or the call fails with
 * ClassCastException. All task bodies but one wrap their work in a TraceLogger begin/end pair with
 * a fixed label and return null, Unit.INSTANCE, a Boolean, a map, video file info or the value of
 * a supplied function. Some bodies catch and log failures, while others let them propagate past
 * the trace end.
 */
package Y;

import X.ValueBox;
import X.GeckoUpdateContext;
import X.Logger3;
import X.OptimizerHelper;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.FileUtils4;
import X.LocalFile;
import X.FileUtils5;
import X.ToolsLog;
import X.TaskWaiter;
import X.EditorState3;
import X.LogTags6;
import X.ServiceLocator30;
import X.FileUtils10;

import com.zenlafen.tasm.LynxView;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.aweme.shortvideo.video2sticker.Video2StickerEditRootScene;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.vesdk.VEUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public class TaskCallable implements Callable {

    // Selects which task call() runs on the target
    public final int index;

    /**
     * The only state the tasks share; it is not final and is read only when call() runs, so
     * whatever it holds at that moment is what the task uses.
     */
    public Object target;


    /**
     * Neither argument is checked here; a bad index or mismatched target shows up only when call()
     * runs.
     */
    public TaskCallable(Object obj, int index) {
        this.index = index;
        this.target = obj;
    }


    @Override
    public final Object call() {
        // Because the index is final, a given instance always runs the same task each time it is
        // called.
        switch (this.index) {
            case 0:
                return deleteEffectUnzipPath(this);
            case 1:
                return collectPendingPipelineIds(this);
            case 2:
                return saveFileCheck(this);
            case 3:
                return reportDeepLinkBootEvent(this);
            case 4:
                return runTaskAfterExtractEdit(this);
            case 5:
                return loadVideoInfoMedia(this);
            case 6:
                return serialCall(this);
            case 7:
                return removeCachedDir(this);
            case 8:
                return runnableCall(this);
            case 9:
                return tryAutoStop(this);
            case 10:
                return trackGroupChat(this);
            case 11:
                return trackPrivateChat(this);
            case 12:
                return reportSocialChatCellShow(this);
            case 13:
                return finishBeforeEdit(this);
            case 14:
                return throwFetchError(this);
            case 15:
                return runTaskAfterExtractSocial(this);
            case 16:
                return onCheckServerVersionFail(this);
            case 17:
                return asyncCall(this);
            case 18:
                return loadMedia(this);
            case 19:
                return reportTrafficEveryTenMinutes(this);
            case 20:
                return reportTrafficFirstTenMinutes(this);
            // Any index outside 0 to 20 returns null without reading the target.
            default:
                return null;
        }
    }


    /**
     * A failed delete is caught and logged with the unzip path, so the trace end below is still
     * reached and the task returns null either way.
     */
    public static final Object deleteEffectUnzipPath(TaskCallable callable) {
        TraceLogger.begin("OldMvTemplateDownloadHelper@c02f.startDownload$1$onSuccess$1");
        try {
            FileUtils4.deleteDirectory(
                    new LocalFile(((Effect) callable.target).getUnzipPath())
            );
        } catch (final Exception unused) {
            ToolsLog.log(StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("MVRes: Invalid Res Delete Failed :").
                            append(((Effect) callable.target).getUnzipPath())
            ));
        }
        TraceLogger.end("OldMvTemplateDownloadHelper@c02f.startDownload$1$onSuccess$1");
        return null;
    }

    /**
     * The map is created fresh on each call and filled by the view, so the caller gets its own
     * copy; it stays empty if the view adds nothing.
     */
    public static final Object collectPendingPipelineIds(TaskCallable callable) {
        TraceLogger.begin("LynxView@80d.dispatchDraw$1");
        HashMap<String, String> hashMap = new HashMap<>();
        ((LynxView) callable.target).putPendingPipelineIdsToMap(hashMap);
        TraceLogger.end("LynxView@80d.dispatchDraw$1");
        return hashMap;
    }

    public static final Object trackGroupChat(TaskCallable callable) {
        TraceLogger.begin("IMInboxVOListAnalytics@cf12.trackGroupChat$4");
        // Runs each Runnable in list order on the calling thread; an exception from one skips the
        // rest and the trace end; an empty list just returns Unit.
        Iterator it = ((List) callable.target).iterator();
        while (it.hasNext()) {
            ((Runnable) it.next()).run();
        }
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMInboxVOListAnalytics@cf12.trackGroupChat$4");
        return unit;
    }

    public static final Object trackPrivateChat(TaskCallable callable) {
        TraceLogger.begin("IMInboxVOListAnalytics@cf12.trackPrivateChat$4");
        // Same loop as the group chat task, with only the trace label differing.
        Iterator it = ((List) callable.target).iterator();
        while (it.hasNext()) {
            ((Runnable) it.next()).run();
        }
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMInboxVOListAnalytics@cf12.trackPrivateChat$4");
        return unit;
    }

    public static final Object reportSocialChatCellShow(TaskCallable callable) {
        TraceLogger.begin("IMInboxVOListAnalytics@cf12.tryReportSocialChatCellShowOnListHostResume$1$1");
        ((Runnable) callable.target).run();
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMInboxVOListAnalytics@cf12.tryReportSocialChatCellShowOnListHostResume$1$1");
        return unit;
    }

    public static final Object finishBeforeEdit(TaskCallable callable) {
        TraceLogger.begin("Video2StickerEditRootScene@db7a.finishBefore$1");
        // Deletes the draft path first, then the temp path, both built from the creative info of
        // the scene's atEmoteList; only the second delete's result is returned.
        FileUtils10.delete(
                new LocalFile(
                        ServiceLocator30.get().getService().getPathService().getDraftPath(
                                (((Video2StickerEditRootScene) callable.target).atEmoteList == null ? null : ((Video2StickerEditRootScene) callable.target).atEmoteList)
                                        .getCreativeInfo()
                        )
                )
        );
        final Boolean deleted = FileUtils10.delete(
                new LocalFile(
                        ServiceLocator30.get().getService().getPathService().getTempPath(
                                (((Video2StickerEditRootScene) callable.target).atEmoteList != null ? ((Video2StickerEditRootScene) callable.target).atEmoteList : null)
                                        .getCreativeInfo()
                        )
                )
        );
        TraceLogger.end("Video2StickerEditRootScene@db7a.finishBefore$1");
        return deleted;
    }

    public static final Object throwFetchError(TaskCallable callable) {
        // Never returns normally: an Exception target is thrown as is, and the catch passes every
        // Throwable through sneakyThrow, so checked exceptions leave call() without being
        // declared.
        try {
            final Throwable th = (Exception) callable.target;
            if (!(th instanceof Exception)) {
                throw new IllegalStateException(StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("AwemeModel.fetPublicPostChunk: ").append(th.getMessage())
                ));
            }
            throw th;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final Object runTaskAfterExtractSocial(TaskCallable callable) {
        TraceLogger.begin("SocialEditRootScene@8880.runTaskAfterExtract$1");
        // Blocks the calling thread for at most 5000 ms and returns the Boolean that await gives
        // back.
        final Boolean result = ((TaskWaiter) callable.target).await(5000L);
        TraceLogger.end("SocialEditRootScene@8880.runTaskAfterExtract$1");
        return result;
    }

    public static final Object onCheckServerVersionFail(TaskCallable callable) {
        TraceLogger.begin("BridgeGeckoUpdateListener@90e1.onCheckServerVersionFail$1");
        ((GeckoUpdateContext) callable.target).delegate.onCheckFailed();
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("BridgeGeckoUpdateListener@90e1.onCheckServerVersionFail$1");
        return unit;
    }

    /**
     * Returns the function's own value on success; any Throwable, Errors included, is logged under
     * tag PerfExt and turned into null, so a caller cannot tell a failure from a null result.
     */
    public static final Object asyncCall(TaskCallable callable) {
        TraceLogger.begin("PerfExtKt@17a.asyncCall$2");
        try {
            final Object obj = ((Function0) callable.target).invoke();
            // The trace is ended on both the success and the failure path, so begin and end stay
            // paired.
            TraceLogger.end("PerfExtKt@17a.asyncCall$2");
            return obj;
        } catch (final Throwable th) {
            int flag = OptimizerHelper.flag;
            Logger3.logError("PerfExt", "asyncCall error", th);
            TraceLogger.end("PerfExtKt@17a.asyncCall$2");
            return null;
        }
    }

    public static final Object loadMedia(TaskCallable callable) {
        TraceLogger.begin("VideoImageMixedController@1fe.loadVideoInfoToCache$1");
        // Reads file info for the media's file path; nothing is stored on the model, the info is
        // only returned.
        VEUtils.VEVideoFileInfo videoFileInfo = VEUtils.getVideoFileInfo(
                ((TikTokMediaModel) callable.target).getFilePath()
        );
        TraceLogger.end("VideoImageMixedController@1fe.loadVideoInfoToCache$1");
        return videoFileInfo;
    }

    public static final Object reportTrafficEveryTenMinutes(TaskCallable callable) {
        TraceLogger.begin("TrafficPerfMonitor@6bb0.collect$1");
        // Sends the target JSON object unchanged as the payload of this event and returns null.
        AppLogNewUtils.onEventV3("traffic_perf_every_ten_minutes", (JSONObject) callable.target);
        TraceLogger.end("TrafficPerfMonitor@6bb0.collect$1");
        return null;
    }

    public static final Object saveFileCheck(TaskCallable callable) {
        TraceLogger.begin("DraftSaveOpKt@48ea.saveFile$3");
        // The path is read from the box's element when the task runs, not when the instance is
        // built.
        final Boolean deleteFile = FileUtils5.deleteFile((String) ((ValueBox) callable.target).element);
        TraceLogger.end("DraftSaveOpKt@48ea.saveFile$3");
        return deleteFile;
    }

    public static final Object reportTrafficFirstTenMinutes(TaskCallable callable) {
        TraceLogger.begin("TrafficPerfMonitor@6bb0.collect$2");
        // Same as the ten-minute report, but under the first-ten-minutes event name.
        AppLogNewUtils.onEventV3("traffic_perf_in_first_ten_minutes", (JSONObject) callable.target);
        TraceLogger.end("TrafficPerfMonitor@6bb0.collect$2");
        return null;
    }

    public static final Object reportDeepLinkBootEvent(TaskCallable callable) {
        TraceLogger.begin("DeepLinkBootTimeReportUtils@4f55.reportDeepLinkBootEvent$1");
        // The target JSON object is passed as is as the payload of the deep-link first-frame
        // event.
        AppLogNewUtils.onEventV3("deeplink_first_frame", (JSONObject) callable.target);
        TraceLogger.end("DeepLinkBootTimeReportUtils@4f55.reportDeepLinkBootEvent$1");
        return null;
    }

    public static final Object runTaskAfterExtractEdit(TaskCallable callable) {
        TraceLogger.begin("EditRootScene@37d3.runTaskAfterExtract$1");
        // Uses the same 5000 ms bound as the social edit task.
        final Boolean result = ((TaskWaiter) callable.target).await(5000L);
        TraceLogger.end("EditRootScene@37d3.runTaskAfterExtract$1");
        return result;
    }

    public static final Object loadVideoInfoMedia(TaskCallable callable) {
        TraceLogger.begin("ExtractMusicController@63e0.loadVideoInfoToCache$1");
        // Same lookup as the mixed-media loader, under a different trace label.
        final VEUtils.VEVideoFileInfo videoFileInfo = VEUtils.getVideoFileInfo(
                ((TikTokMediaModel) callable.target).getFilePath()
        );
        TraceLogger.end("ExtractMusicController@63e0.loadVideoInfoToCache$1");
        return videoFileInfo;
    }

    /**
     * Unlike asyncCall, the function's result is discarded and Unit is returned even when it
     * throws, after logging under PerfExt with the message serialCall error.
     */
    public static final Object serialCall(TaskCallable callable) {
        TraceLogger.begin("WidgetThreadExtKt@4825.serialCall$1");
        try {
            ((Function0) callable.target).invoke();
        } catch (Throwable th) {
            int flag = OptimizerHelper.flag;
            Logger3.logError("PerfExt", "serialCall error", th);
        }
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("WidgetThreadExtKt@4825.serialCall$1");
        return unit;
    }

    public static final Object removeCachedDir(TaskCallable callable) {
        TraceLogger.begin("EffectDownProcessor@e1d3.removeCachedDir$1");
        try {
            // Same delete as deleteEffectUnzipPath, but a failure is logged through the tagged
            // logger with LogTags6.TAG.
            FileUtils4.deleteDirectory(new LocalFile(((Effect) callable.target).getUnzipPath()));
        } catch (Exception e) {
            ToolsLog.logTagged(
                    LogTags6.TAG,
                    StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append("MVRes: Invalid Res Delete Failed :").
                                    append(((Effect) callable.target).getUnzipPath())
                    )
            );
        }
        TraceLogger.end("EffectDownProcessor@e1d3.removeCachedDir$1");
        return null;
    }

    public static final Object runnableCall(TaskCallable callable) {
        TraceLogger.begin("WaveBackgroundThreadExecutor@fb2c.create$1$execute$1");
        ((Runnable) callable.target).run();
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("WaveBackgroundThreadExecutor@fb2c.create$1$execute$1");
        return unit;
    }

    public static final Object tryAutoStop(TaskCallable callable) {
        final Integer num;
        TraceLogger.begin("ChooseCoverHelper@ec4.tryAutoStop$1");
        // The function supplies the player at run time; when it gives null the task returns null
        // without pausing, otherwise it returns the boxed int from pause().
        final EditorState3 player = (EditorState3) ((Function0) callable.target).invoke();
        num = player != null ? Integer.valueOf(player.pause()) : null;
        TraceLogger.end("ChooseCoverHelper@ec4.tryAutoStop$1");
        return num;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and so never checked at runtime; the RuntimeException return
        // type only lets callers write throw sneakyThrow(t), and this method itself never returns.
        throw (T) thrown;
    }

}
