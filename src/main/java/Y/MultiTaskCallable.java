/*
 * Runs one of seven background jobs chosen by the type code, each on the target passed in and each
 * wrapped in a TraceLogger begin/end pair. Type 0 refreshes one metric and returns the performance
 * JSON, and type 1 encodes a summary map and logs it as an event. Types 2 and 3 fetch a source
 * from a provider, and type 5 runs a Runnable. Types 4 and 6 cut the crop rectangle out of a crop
 * view's source bitmap and save it as a PNG. They return a pair of the saved path (or null) and a
 * string resource id.
 */
package Y;

import X.AsyncSource2;
import X.BitmapSaver2;
import X.CacheStore;
import X.CoverCropView;
import X.CropHelper;
import X.ErrorResult13;
import X.EventLogBuilder;
import X.JsonUtils11;
import X.LiveEventFactory;
import X.LiveRecordPath;
import X.LocalFile;
import X.Provider3;
import X.ReportRequest2;
import X.SceneryCropView;
import X.ScopeUnavailableException;
import X.ServiceLocator26;
import X.StringBuilderUtils;
import X.TraceLogger;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bytedance.android.livesdk.performance.PerformanceManagerImpl;
import com.bytedance.android.livesdk.performancetune.pipeline.biz.innerflowdowngrade.LiveInnerFlowDowngradePipeline;
import com.bytedance.android.livesdk.watch.IWatchLiveService;
import com.bytedance.common.utility.BitmapUtils;
import com.ss.android.ugc.tiktok.lite.R;

import java.io.File;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

import org.json.JSONObject;

/**
 * The value in target must match the cast made by the chosen case, or call throws
 * ClassCastException; any type outside 0 to 6 returns null.
 */
public class MultiTaskCallable implements Callable {
    public final int type;
    public Object target;

    public MultiTaskCallable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (type) {
            case 0:
                TraceLogger.begin("PerformanceManagerImpl@9c39.getPerformanceJsonObject$futureTask$1");
                ((PerformanceManagerImpl) target).refreshMetric("live_pull_sdk_get_data_interval");
                JSONObject performanceJsonObject = ((PerformanceManagerImpl) target).getPerformanceJson();
                TraceLogger.end("PerformanceManagerImpl@9c39.getPerformanceJsonObject$futureTask$1");
                return performanceJsonObject;
            case 1:
                Object obj;
                TraceLogger.begin("LiveInnerFlowDowngradePipeline@6461.reportSummary$1");
                try {
                    obj = JsonUtils11.encode((Map) target);
                } catch (Exception exception) {
                    // An encoding failure is not rethrown. The message is built and Unit.INSTANCE
                    // takes the place of the encoded summary, so the event is still logged.
                    LiveInnerFlowDowngradePipeline pipeline = LiveInnerFlowDowngradePipeline.INSTANCE;
                    StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append("error when encode summary: ").append(exception));
                    obj = Unit.INSTANCE;
                }
                LiveInnerFlowDowngradePipeline pipeline1 = LiveInnerFlowDowngradePipeline.INSTANCE;
                Objects.toString(obj);
                // The live playing state is read from the service locator before the event is
                // built, and is sent as 1 or 0 below.
                boolean isLivePlaying = ServiceLocator26
                        .getService(IWatchLiveService.class)
                        .isLivePlaying();
                EventLogBuilder event = LiveEventFactory.createEvent("livesdk_unify_downgrade_event");
                // putValue takes the value first and the key second, as each call here shows.
                event.putValue(obj, "downgrade_summary_info");
                event.putValue("inner_room_downgrade_scene", "scene");
                event.putValue("3", "report_type");
                // default_status is "on" when lite mode is enabled and "off" otherwise.
                String str2 = "on";
                if (!LiveInnerFlowDowngradePipeline.liteModeEnabled) {
                    str2 = "off";
                }
                event.putValue(str2, "default_status");
                event.putValue(LiveInnerFlowDowngradePipeline.ultraFastModeCount,
                        "status_change_count");
                event.putValue(isLivePlaying ? 1 : 0, "bright_changed_manual");
                // The event is sent only after all fields are set, with startEvent called before
                // eventLogger.
                event.startEvent();
                event.eventLogger();
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("LiveInnerFlowDowngradePipeline@6461.reportSummary$1");
                return unit;
            case 2:
                Provider3 meProvider = (Provider3) this.target;
                TraceLogger.begin("AutoDispose@c2db.autoDisposable$2L");
                AsyncSource2 obj2;
                try {
                    // A ScopeUnavailableException is returned wrapped in ErrorResult13 instead of
                    // thrown. A future over this callable therefore completes normally, and the
                    // caller has to check the type of the result.
                    obj2 = meProvider.get();
                } catch (ScopeUnavailableException exception) {
                    ErrorResult13 errorResult = new ErrorResult13(exception);
                    TraceLogger.end("AutoDispose@c2db.autoDisposable$2L");
                    return errorResult;
                }
                TraceLogger.end("AutoDispose@c2db.autoDisposable$2L");
                return obj2;
            case 3:
                // Same as type 2, differing only in the trace label.
                Provider3 meProvider2 = (Provider3) this.target;

                TraceLogger.begin("AutoDispose@c2db.autoDisposable$1L");
                AsyncSource2 obj3;
                try {
                    obj3 = meProvider2.get();
                } catch (ScopeUnavailableException exception) {
                    ErrorResult13 errorResult2 = new ErrorResult13(exception);
                    TraceLogger.end("AutoDispose@c2db.autoDisposable$1L");
                    return errorResult2;
                }
                TraceLogger.end("AutoDispose@c2db.autoDisposable$1L");
                return obj3;
            case 4:
                TraceLogger.begin("CropView@a214.startCrop$1");
                CoverCropView cropView = (CoverCropView) this.target;
                LiveRecordPath recordPath = LiveRecordPath.CROP_VIEW;
                // The name uses the current millisecond, so two crops started in the same
                // millisecond get the same name.
                String fileName = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("crop_")
                        .append(System.currentTimeMillis()).append(".png"));

                CropHelper cropHelper = cropView.cropHelper;
                if (cropHelper == null) {
                    cropHelper = null;
                }
                Bitmap bitmap2 = cropView.sourceBitmap;
                Bitmap bitmap3 = bitmap2 != null ? bitmap2 : null;
                // The display rectangle and the crop rectangle share one coordinate space, since
                // their lefts and tops are subtracted below to find the offset into the image.
                RectF rect = cropHelper.getDisplayRect(null);

                Integer successResId = R.string.uxz;
                Rect rect3 = cropView.cropRect;
                Pair pair;
                // Without a crop rectangle, the whole source bitmap is returned uncut with the
                // success id.
                if (rect3 == null) {
                    pair = new Pair(bitmap3, successResId);
                } else {
                    // Scale is source pixels per display unit on each axis. Example: a 1000x500
                    // bitmap shown in a 500x250 rect at (0,100) gives a scale of 2. A crop at
                    // (50,150) of size 100x100 then maps to x 100, y 100, width 200, height 200.
                    // Offsets left of or above the image clamp to 0, and width and height are cut
                    // so the region ends at the bitmap edge.
                    float width = bitmap3.getWidth() / rect.width();
                    float height = bitmap3.getHeight() / rect.height();
                    int width2 = (int) ((rect3.left - rect.left) * width);
                    int i = width2 < 0 ? 0 : width2;
                    int height2 = (int) ((rect3.top - rect.top) * height);
                    int i2 = height2 < 0 ? 0 : height2;
                    int width3 = (int) (rect3.width() * width);
                    int width4 = bitmap3.getWidth() - i;
                    if (width3 > width4) {
                        width3 = width4;
                    }
                    int height3 = (int) (rect3.height() * height);
                    int height4 = bitmap3.getHeight() - i2;
                    if (height3 > height4) {
                        height3 = height4;
                    }

                    // Only a negative size is rejected here; the result then carries a null bitmap
                    // and the failure string id.
                    if (width3 < 0 || height3 < 0) {
                        pair = new Pair(null, R.string.ws3);
                    } else {
                        // createBitmap copies the region at (i, i2) of size width3 by height3 out
                        // of the source.
                        Bitmap createBitmap = Bitmap.createBitmap(bitmap3, i, i2, width3, height3);
                        int width5 = createBitmap.getWidth();
                        // The compared area is clamped to the part of the source right of i and
                        // below i2.
                        int width6 = bitmap3.getWidth() - i;
                        if (width5 > width6) {
                            width5 = width6;
                        }
                        int height5 = createBitmap.getHeight();
                        int height6 = bitmap3.getHeight() - i2;
                        if (height5 > height6) {
                            height5 = height6;
                        }
                        // Compares the bottom ten rows of the crop with the source; the outcome is not used
                        int i3 = 0;
                        columns:
                        while (i3 < width5) {
                            int width7 = height5 - 10;
                            if (width7 < 0) {
                                width7 = 0;
                            }
                            // Pixel read errors are swallowed, so the scan goes on with the next
                            // row.
                            while (width7 < height5) {
                                try {
                                    if (bitmap3.getPixel(i3 + i, width7 + i2) !=
                                            createBitmap.getPixel(i3, width7)) {
                                        break columns;
                                    }
                                } catch (IllegalArgumentException | IllegalStateException unused) {
                                }
                                width7++;
                            }
                            i3++;
                        }
                        pair = new Pair(createBitmap, successResId);
                    }
                }
                // A null bitmap skips saving and passes on the failure id. Otherwise the bitmap is
                // saved under the crop_ name in the CROP_VIEW record path.
                Bitmap first = (Bitmap) pair.getFirst();
                Pair pair2;
                if (first == null) {
                    pair2 = new Pair(null, pair.getSecond());
                } else {
                    ReportRequest2 imageSaveRequest = new ReportRequest2(fileName, recordPath, first, false, null, 0, 972);
                    File file = null;
                    try {
                        // Any save exception is swallowed. The path is returned only if a file
                        // came back and exists, while the id is the success id either way, so
                        // callers must test the path for null.
                        file = BitmapSaver2.save(imageSaveRequest);
                    } catch (Exception exception) {
                    }
                    pair2 = new Pair(
                            file != null && file.exists() ? file.getAbsolutePath() : null, R.string.uxz);
                }

                TraceLogger.end("CropView@a214.startCrop$1");
                return pair2;
            case 5:
                TraceLogger.begin("VideoQualityThreadUtil@6628.invokeAtFrontUninterruptibly$10");
                ((Runnable) target).run();
                TraceLogger.end("VideoQualityThreadUtil@6628.invokeAtFrontUninterruptibly$10");
                return null;
            case 6:
                TraceLogger.begin("EmoteCropView@bc6e.startCrop$1");
                SceneryCropView cropView2 = (SceneryCropView) this.target;
                // Unlike type 4, the target file is fixed up front, inside the cache directory of
                // the view's context.
                File file2 = new LocalFile(CacheStore.getCacheDir(cropView2.getContext()),
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("crop_")
                                .append(System.currentTimeMillis()).append(".png")));

                CropHelper cropHelper2 = cropView2.cropHelper;
                if (cropHelper2 == null) {
                    cropHelper2 = null;
                }
                Bitmap bitmap7 = cropView2.sourceBitmap;
                Bitmap bitmap8 = bitmap7 != null ? bitmap7 : null;
                RectF rect5 = cropHelper2.getDisplayRect(null);

                Integer successResId2 = R.string.uxz;
                Rect rect6 = cropView2.cropRect;
                Pair pair3;
                if (rect6 == null) {
                    pair3 = new Pair(bitmap8, successResId2);
                } else {
                    float width8 = bitmap8.getWidth() / rect5.width();
                    float height7 = bitmap8.getHeight() / rect5.height();
                    int width9 = (int) ((rect6.left - rect5.left) * width8);
                    int i4 = width9 < 0 ? 0 : width9;
                    int height8 = (int) ((rect6.top - rect5.top) * height7);
                    int i5 = height8 < 0 ? 0 : height8;
                    int width10 = (int) (rect6.width() * width8);
                    int width11 = bitmap8.getWidth() - i4;
                    if (width10 > width11) {
                        width10 = width11;
                    }
                    int height9 = (int) (rect6.height() * height7);
                    int height10 = bitmap8.getHeight() - i5;
                    if (height9 > height10) {
                        height9 = height10;
                    }

                    // Unlike type 4, a crop smaller than the view's minimum width or height is
                    // rejected. For example, with minCropWidth 100, a mapped width of 80 gives the
                    // failure id.
                    if (width10 < cropView2.minCropWidth || height9 < cropView2.minCropHeight) {
                        pair3 = new Pair(null, R.string.ws3);
                    } else {
                        Bitmap createBitmap2 = Bitmap.createBitmap(bitmap8, i4, i5, width10, height9);
                        int width12 = createBitmap2.getWidth();
                        int width13 = bitmap8.getWidth() - i4;
                        if (width12 > width13) {
                            width12 = width13;
                        }
                        int height11 = createBitmap2.getHeight();
                        int height12 = bitmap8.getHeight() - i5;
                        if (height11 > height12) {
                            height11 = height12;
                        }

                        // Compares the bottom ten rows of the crop with the source; the outcome is not used
                        int i6 = 0;
                        columns:
                        while (i6 < width12) {
                            int width14 = height11 - 10;
                            if (width14 < 0) {
                                width14 = 0;
                            }
                            while (width14 < height11) {
                                try {
                                    if (bitmap8.getPixel(i6 + i4, width14 + i5) !=
                                            createBitmap2.getPixel(i6, width14)) {
                                        break columns;
                                    }
                                } catch (IllegalArgumentException | IllegalStateException unused2) {
                                }
                                width14++;
                            }
                            i6++;
                        }
                        pair3 = new Pair(createBitmap2, successResId2);
                    }
                }
                Bitmap first2 = (Bitmap) pair3.getFirst();
                Pair pair4;
                if (first2 == null) {
                    Object second = pair3.getSecond();
                    pair4 = new Pair(null, second);
                } else {
                    // The bitmap is saved with BitmapUtils into the cache file's directory and
                    // name; the absolute path is returned only when that call reports true.
                    String savedPath = BitmapUtils.saveBitmapToSD(first2, file2.getParent(), file2.getName())
                            ? file2.getAbsolutePath() : null;
                    Integer successResId3 = R.string.uxz;
                    pair4 = new Pair(savedPath, successResId3);
                }
                TraceLogger.end("EmoteCropView@bc6e.startCrop$1");
                return pair4;
            default:
                return null;
        }
    }
}
