/*
 * Handles the outcome of a face detection started by RetouchPanelComponent. Both outcomes report
 * detect_face_success_rate with the milliseconds elapsed since startTime and the algorithm fetch
 * info. On success, no face shows a toast and logs retouch_toast_show. One or more faces, with
 * autoApply set, run auto retouch unless the first selected slot already has a non-zero beauty
 * filter. With exactly one face, four detector values are also applied as auto-retouch parameters.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class RetouchTaskCallback implements FaceDetectListener {
    /**
     * Wall-clock start time. Elapsed milliseconds are narrowed to int for the event.
     */
    public final long $startTime;
    public final RetouchPanelComponent $host;
    /**
     * When false, a detection with faces only reports the event and applies nothing.
     */
    public final boolean $autoApply;

    public RetouchTaskCallback(long startTime, RetouchPanelComponent host, boolean autoApply) {
        this.$startTime = startTime;
        this.$host = host;
        this.$autoApply = autoApply;
    }

    @Override
    public final void onError(int errorCode, String errMsg, FetchMobAlgInfo mobAlgInfo) {
        long elapsed = System.currentTimeMillis() - this.$startTime;
        RetouchReporter reporter = RetouchReporter.INSTANCE;
        int useCache = mobAlgInfo.useCache ? 1 : 0;
        long fetchDuration = mobAlgInfo.duration;
        // The error code is sent as its decimal string and errMsg as error_domain. Mask 2 clears
        // faceNum, which is already null.
        RetouchReporter.mobDetectFaceSuccessRate(reporter, 1, null, String.valueOf(errorCode), errMsg, useCache, (int) elapsed, fetchDuration, 2);
    }

    @Override
    public final void onResult(int faceNum, float[] values, FetchMobAlgInfo mobAlgInfo) {
        long elapsed = System.currentTimeMillis() - this.$startTime;
        RetouchReporter reporter = RetouchReporter.INSTANCE;
        int useCache = mobAlgInfo.useCache ? 1 : 0;
        long fetchDuration = mobAlgInfo.duration;
        // Mask 12 clears errorCode and errorDomain, so status 0 carries only face_num, use_cache,
        // duration and the fetch duration.
        RetouchReporter.mobDetectFaceSuccessRate(reporter, 0, faceNum, null, null, useCache, (int) elapsed, fetchDuration, 12);
        // The toast event builds the same common params as the panel events, with
        // RetouchReporter's current enterFrom and clickFrom.
        if (faceNum == 0) {
            Activity activity = this.$host.activity;
            CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
            creativeToastBuilder.messageRes(R.string.io_);
            creativeToastBuilder.isTuxToastLegacy(true);
            ToastHelper.show(activity, 9015, creativeToastBuilder);
            VideoPublishEditModel publishEditModel = this.$host.getPublishEditModel();
            ToolsLog.info(LogTags.tag, "RetouchMobEvent", "mobRetouchToastShow clickFrom = " + RetouchReporter.clickFrom);
            EventParams eventParams = RetouchReporter.createCommonParams(publishEditModel, RetouchReporter.enterFrom);
            eventParams.putString("click_from", RetouchReporter.clickFrom);
            EventTracker.trackEventAll("retouch_toast_show", eventParams.params);
        } else if (faceNum == 1) {
            if (this.$autoApply) {
                NLETrackSlot firstOrNull = ListHelpers.firstOrNull(this.$host.getSelectedSlots());
                // With no selected slot, auto retouch still runs. It is skipped only when the
                // first selected slot already carries a non-zero beauty filter.
                if (firstOrNull == null || !TimelineQueries.hasNonZeroBeautyFilter(firstOrNull)) {
                    this.$host.autoApplyRetouch();
                }
                // The four values are read at indices 0 to 3. If the array is null or any lookup
                // yields null, no parameters are applied, though auto retouch may already have
                // run.
                if (values != null) {
                    Float floatOrNull = ArrayUtils.getFloatOrNull(0, values);
                    if (floatOrNull != null) {
                        float f = floatOrNull.floatValue();
                        Float floatOrNull2 = ArrayUtils.getFloatOrNull(1, values);
                        if (floatOrNull2 != null) {
                            float f2 = floatOrNull2.floatValue();
                            Float floatOrNull3 = ArrayUtils.getFloatOrNull(2, values);
                            if (floatOrNull3 != null) {
                                float f3 = floatOrNull3.floatValue();
                                Float floatOrNull4 = ArrayUtils.getFloatOrNull(3, values);
                                if (floatOrNull4 != null) {
                                    this.$host.applyAutoRetouchParams(new AutoRetouchParamsUpdater(f, f2, f3, floatOrNull4.floatValue()));
                                    return;
                                }
                            }
                        }
                    }
                }
                return;
            }
        } else if (faceNum >= 2 && this.$autoApply) {
            NLETrackSlot firstOrNull2 = ListHelpers.firstOrNull(this.$host.getSelectedSlots());
            if (firstOrNull2 != null && TimelineQueries.hasNonZeroBeautyFilter(firstOrNull2)) {
                return;
            }
            this.$host.autoApplyRetouch();
        }
    }
}
