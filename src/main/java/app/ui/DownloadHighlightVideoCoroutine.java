/*
 * Coroutine body that starts a highlight video download from a URL into the app cache directory
 * under a fixed file name. It deletes any earlier file at that path and opens a tracking session
 * keyed by a newly registered request id. It then configures a download request whose
 * DownloadResultListener reports the outcome under that same id. create copies only the URL into a
 * fresh instance and invoke runs it, so runs share no other state.
 */
package app.ui;

import com.ss.android.ugc.aweme.download.component_api.DownloadServiceManager;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.MyMomentsSharedViewModel$downloadHighlightVideo$1", f = "MyMomentsSharedViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadHighlightVideoCoroutine extends SuspendLambda implements Function2 {
    public final String url;

    public DownloadHighlightVideoCoroutine(String str, Continuation<? super DownloadHighlightVideoCoroutine> continuation) {
        // Arity 2 matches Function2: the receiver object plus the continuation.
        super(2, (Continuation) continuation);
        this.url = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DownloadHighlightVideoCoroutine(url, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DownloadHighlightVideoCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MyMomentsSharedViewModel@7ad7.downloadHighlightVideo$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        CoroutineResults.throwOnFailure(obj);
        String stringPlus = ViewUtils.getCacheDir(AppContextHolder.appContext).getPath();
        // Joins the cache path and file name with exactly one slash whether or not the path
        // already ends in one. For example, "/c" and "/c/" both give
        // "/c/poi_campaign_highlight_video_file".
        String str = StringsKt.endsWith(stringPlus, "/", false) ? StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(stringPlus).append("poi_campaign_highlight_video_file")) : StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(stringPlus).append("/poi_campaign_highlight_video_file"));
        File file = new AppFile(str);
        // Removing the old file first keeps it from standing in for the new download; any
        // exception is swallowed so the download still proceeds.
        try {
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            // removing a stale file is best effort
        }
        String str2 = this.url;
        // A null URL becomes an empty string instead of stopping the run.
        if (str2 == null) {
            str2 = "";
        }
        // The returned id keys both the session started here and the result listener below, which
        // looks up the same session.
        String registerRequest = NetworkErrorRegistry.registerRequest("ttls_rd_add_poi_campaign_experience_track", "highlights_video_download", null);
        NearbyStepTracker.getSession(registerRequest).start();
        DownloadRequest with = DownloadServiceManager.INSTANCE.getDownloadService().with(str2);
        with.fileName = "poi_campaign_highlight_video_file";
        // savePath and fileName name the same file deleted above, so the path the listener reports
        // is the fresh download.
        with.savePath = ViewUtils.getCacheDir(AppContextHolder.appContext).getPath();
        with.priority = 1;
        with.resultListener = new DownloadResultListener(registerRequest);
        with.setStartListener(EmptyDownloadStartListener.INSTANCE);
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("MyMomentsSharedViewModel@7ad7.downloadHighlightVideo$1");
        return unit2;
    }
}
