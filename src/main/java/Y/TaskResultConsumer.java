/*
 * Passes one accepted value to one of two static handlers, chosen by the type code; target and
 * argument have classes that depend on that code. Type 0 checks the first fetched album media
 * against filters. A passing item becomes the guide's selected media and starts a thumbnail load;
 * otherwise a toast names the reason. Type 1 applies a fetched A/B settings payload and records
 * timing or failure on an optional request tracker.
 */
package Y;

import app.ui.AbRequestTracker;
import app.ui.ABSettingsApiProxy;
import app.ui.AlbumThumbnailLoadContinuation;
import app.ui.ChunkStatus2;
import app.ui.CommonJsonRespWithUrl;
import common.Consumer2;
import app.ui.CoroutineLauncher6;
import app.ui.ImGuideConfigHolder;
import app.ui.LazyKeyHolder;
import app.ui.ListUtils17;
import app.ui.MediaRequestData;
import app.ui.NoOpFetchCallback;
import common.StringBuilderUtils;
import app.ui.TraceLogger;

import android.content.Context;
import android.os.SystemClock;

import com.bytedance.keva.Keva;
import com.google.gson.n;
import com.ss.android.ugc.aweme.album.AlbumUpdateGuideViewModel;
import com.ss.android.ugc.aweme.im.common.experiment.IMGuideSendOnAlbumUpdateExtraConfig;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

// One consumer class for several callbacks; type selects which one runs.
public class TaskResultConsumer implements Consumer2 {

    /**
     * 0 runs the media handler, 1 the settings handler; other values do nothing.
     */
    public final int type;

    public Object target;

    public Object argument;


    /**
     * For type 0, target is the view model and argument a Context; for type 1, they are a request
     * tracker and a Context.
     */
    public TaskResultConsumer(Object target, Object argument,int type) {
        this.type = type;
        this.target=target;
        this.argument=argument;
    }

    /**
     * Loading stops first, whatever the outcome, and only the first media item is judged. The
     * first failing filter wins, in this order: GIF (type 2), longer than 60000 ms, too old, not
     * newer than the last stored media time, not newer than the stored update time.
     */
    public static final void onMediaModelFetched(TaskResultConsumer data, Object obj) {
        TraceLogger.begin("AlbumUpdateGuideViewModel@c21.fetchMediaModel$1");

        MediaRequestData media = (MediaRequestData) obj;
        AlbumUpdateGuideViewModel viewModel = (AlbumUpdateGuideViewModel) data.target;
        viewModel.loadingState.stopLoading();
        MediaModel firstMedia = ListUtils17.firstOrNull(media.mediaList);
        if (firstMedia != null) {
            AlbumUpdateGuideViewModel guideViewModel = (AlbumUpdateGuideViewModel) data.target;
            Context context = (Context) data.argument;
            boolean shouldShow;
            if (firstMedia.type == 2) {
                guideViewModel.showToast(context, "isGIF");
                shouldShow = false;
            } else if (firstMedia.duration > 60000L) {
                guideViewModel.showToast(context, "video > 60s");
                shouldShow = false;
            } else {
                // The date is treated as seconds and the duration as milliseconds. A 30000 ms clip
                // dated 1000 ends at 1030; with an expiry of 600 it counts as too old once now
                // passes 1630.
                long nowSeconds = System.currentTimeMillis() / 1000L;
                long mediaEndSeconds = firstMedia.date + firstMedia.duration / 1000L;
                if (nowSeconds > ((IMGuideSendOnAlbumUpdateExtraConfig) ImGuideConfigHolder.config.getValue()).newMediaExpireSeconds + mediaEndSeconds) {
                    guideViewModel.showToast(context, "media too old");
                    shouldShow = false;
                } else if (mediaEndSeconds <= ((Keva) LazyKeyHolder.keva.getValue()).getLong("last_media_time", 0L)) {
                    guideViewModel.showToast(context, "media already shown");
                    shouldShow = false;
                } else if (((Keva) guideViewModel.keva.getValue())
                        .getLong(StringBuilderUtils.release(StringBuilderUtils.obtain().append("update_time_").append(guideViewModel.updateTimeKeySuffix)), 0L) / 1000L
                        < firstMedia.date) {
                    // Reached only when the stored update time, kept in milliseconds and divided
                    // by 1000 here, is earlier than the media date; a missing key reads as 0.
                    shouldShow = true;
                } else {
                    guideViewModel.showToast(context, "shown on FYP/profile");
                    shouldShow = false;
                }
            }
            if (!shouldShow) {
                guideViewModel.selectedMedia = null;
            } else {
                // Without a Context no thumbnail load starts, but the media is still selected.
                if (context != null) {
                    CoroutineLauncher6.launch(guideViewModel.getAssemVMScope(), null, null, new AlbumThumbnailLoadContinuation(context, firstMedia, guideViewModel, null), 3);
                }
                guideViewModel.selectedMedia = firstMedia;
            }
        } else {
            ((AlbumUpdateGuideViewModel) data.target).showToast((Context) data.argument, "no media found");
        }

        TraceLogger.end("AlbumUpdateGuideViewModel@c21.fetchMediaModel$1");

    }

    /**
     * Stores the parse time in microseconds on the tracker, if there is one, then applies the
     * settings with a no-op callback. Any throwable is caught, so none escapes accept. A present
     * tracker then gets DATA_STORE_FAILED and the error text, and is reported.
     */
    public static final void onAbSettingsFetched(TaskResultConsumer data, Object result) {
        TraceLogger.begin("FetchABSettingsTask@1710.run$result$5");

        CommonJsonRespWithUrl apiResponse = (CommonJsonRespWithUrl) result;
        try {

            AbRequestTracker tracker = (AbRequestTracker) data.target;

            if (tracker != null) {
                tracker.parseTime = SystemClock.elapsedRealtimeNanos() / 1000;
            }

            n settingsData = apiResponse.data;
            ABSettingsApiProxy.instance.applyAbSettings((Context) data.argument, settingsData, (AbRequestTracker) data.target, new NoOpFetchCallback());
        } catch (Throwable ex) {
            AbRequestTracker tracker = (AbRequestTracker) data.target;

            if (tracker != null) {
                tracker.setResultCode(ChunkStatus2.DATA_STORE_FAILED);
                tracker.appendError(ex.toString());
                tracker.report();
            }
        }

        TraceLogger.end("FetchABSettingsTask@1710.run$result$5");
    }


    @Override
    public final void accept(Object obj) {
        switch (type) {
            case  0:
                onMediaModelFetched((TaskResultConsumer) this,obj);
                break;
            case 1:
                onAbSettingsFetched( (TaskResultConsumer) this,obj);
                break;
        }
    }
}
