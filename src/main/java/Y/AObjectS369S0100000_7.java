/*
 * A single Function0 whose invoke runs one of twenty behaviours, picked by the $t value fixed at
 * construction, against the object held in l0. The cases cover several areas: checks and reports
 * in the media chooser, diagnostic messages for album loads, result reporting when the
 * record-permission activity exits, and weak-reference wrappers around a template source. Cases 11
 * and 12 share a counter on the publish scene and must be called in pairs, so that one progress
 * dialog spans overlapping prepare steps. Case 18 builds the light-wave helper from a video size
 * scaled to a 1080 bound. Any other $t returns null.
 */
package Y;

import X.AVProgressDialog;
import X.ActionKind;
import X.BundleUtils;
import X.ChooseAllFragment;
import X.ChoosePhotoCallback;
import X.CutPlayerLambdas;
import X.DialogUtils4;
import X.DisplayMode6;
import X.DynamicLightWaveParams;
import X.EventReporter10;
import X.EventReporter4;
import X.LoadingDialog;
import X.LoadingStyle;
import X.MediaPickerHelper;
import X.MvChooseAlbumFragment;
import X.MvImageChooseAdapter;
import X.PublishLogTag;
import X.ResultCode4;
import X.SceneContextKt;
import X.StringBuilderUtils;
import X.TemplateResourceCache;
import X.TemplateSourceRefA;
import X.TemplateSourceRefB;
import X.ToolsLog;
import X.TraceState;
import X.VisibleHintScene;
import X.WaveParamsHolder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.ies.cutsame.cut_android.NLETemplateSource;
import com.bytedance.ies.foundation.activity.BaseActivity;
import com.bytedance.ies.nle.editor_jni.DynamicLightWaveUtil;
import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordPermissionActivity;
import com.ss.android.ugc.cut_ui_impl.newplayer.NewCutPlayerActivity;

import java.lang.ref.WeakReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each case casts l0 to its own type, so a target that does not match $t throws ClassCastException
 * on invoke.
 */
public class AObjectS369S0100000_7 implements Function0 {
    public final int $t;
    /**
     * Not final, unlike $t, and read again on every invoke.
     */
    public Object l0;

    public AObjectS369S0100000_7(Object target, int type) {
        this.$t = type;
        this.l0 = target;
    }

    @Override
    public final Object invoke() {
        // z stays true unless case 0 finds the picker helper disabled.
        boolean z = true;
        switch (this.$t) {
            case 0:
                ChooseAllFragment chooseAllFragment = (ChooseAllFragment) this.l0;
                // When everything is already selected the result is TRUE without asking
                // MediaPickerHelper; otherwise it equals MediaPickerHelper.isEnabled().
                if (chooseAllFragment.allSelected) {
                    return Boolean.TRUE;
                }
                MediaPickerHelper.INSTANCE.getClass();
                if (!MediaPickerHelper.isEnabled()) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 1:
                return ((MvImageChooseAdapter) this.l0).mediaModel;
            case 2:
                // If selectionManager is null, no report is made, but Unit is still returned.
                ChoosePhotoCallback choosePhotoCallback = ((MvImageChooseAdapter) this.l0).selectionManager;
                if (choosePhotoCallback != null) {
                    choosePhotoCallback.onReport("inappropriate_content");
                }
                return Unit.INSTANCE;
            case 3:
                return ((MvImageChooseAdapter) this.l0).mediaModel;
            case 4:
                ChoosePhotoCallback choosePhotoCallback2 = ((MvImageChooseAdapter) this.l0).selectionManager;
                if (choosePhotoCallback2 != null) {
                    choosePhotoCallback2.onReport("inappropriate_content");
                }
                return Unit.INSTANCE;
            case 5:
                return ((MvImageChooseAdapter) this.l0).selectionManager;
            case 6:
                Scene scene = (MvChooseAlbumFragment) this.l0;
                scene.getClass();
                StringBuilder activityLog = StringBuilderUtils.obtain();
                activityLog.append("view is invalid, ignore media data load callback, activityRef=");
                // mActivity is appended by string conversion, so a null reference shows as "null"
                // in the message.
                activityLog.append(scene.mActivity);
                return StringBuilderUtils.release(activityLog);
            case 7:
                VisibleHintScene visibleHintScene = (MvChooseAlbumFragment) this.l0;
                visibleHintScene.getClass();
                StringBuilder albumLog = StringBuilderUtils.obtain();
                albumLog.append("view is invalid, ignore media album data load callback, contextRef=");
                albumLog.append(SceneContextKt.getContextRef(visibleHintScene));
                albumLog.append(", isViewValid = ");
                // The isVisibleHinted flag is printed under the label "isViewValid".
                albumLog.append(visibleHintScene.isVisibleHinted);
                return StringBuilderUtils.release(albumLog);
            case 8:
                return ((MvImageChooseAdapter) this.l0).mediaCount;
            case 9:
                return ((MvImageChooseAdapter) this.l0).maxDurationMs;
            case 10:
                VideoRecordPermissionActivity videoRecordPermissionActivity = (VideoRecordPermissionActivity) this.l0;
                String str = VideoRecordPermissionActivity._pnsPageId;
                // A FAILED result is reported only when the launch intent carries
                // exterior_record_model; the activity finishes in both branches.
                if (videoRecordPermissionActivity.getIntent().hasExtra("exterior_record_model")) {
                    Intent intent = videoRecordPermissionActivity.getIntent();
                    Bundle extras = null;
                    // Any exception from getExtras is swallowed and leaves extras null, which is
                    // then passed to BundleUtils.get.
                    try {
                        extras = intent.getExtras();
                    } catch (Exception e) {
                    }
                    if (BundleUtils.get(extras, "ecommerce_photo_search") == null) {
                        Intent selfieIntent = videoRecordPermissionActivity.getIntent();
                        Bundle selfieExtras = null;
                        try {
                            selfieExtras = selfieIntent.getExtras();
                        } catch (Exception e) {
                        }
                        BundleUtils.get(selfieExtras, "aigc_take_selfie");
                    }
                    EventReporter10.reportResult(videoRecordPermissionActivity.getIntent(), ResultCode4.FAILED, null);
                }
                videoRecordPermissionActivity.finish();
                return Unit.INSTANCE;
            case 11:
                VideoPublishContainerScene videoPublishContainerScene = (VideoPublishContainerScene) this.l0;
                // The count goes up even when no dialog can be shown because the activity is null
                // or finishing, so every case 11 call needs a matching case 12 call.
                videoPublishContainerScene.prepareCounter.incrementAndGet();
                // Only the first of overlapping prepare calls creates the dialog. For example, two
                // calls raise the counter to 2 but show one dialog.
                if (videoPublishContainerScene.progressDialog == null) {
                    Activity activity = videoPublishContainerScene.mActivity;
                    if (activity == null || activity.isFinishing()) {
                        return null;
                    }
                    videoPublishContainerScene.progressDialog = LoadingDialog.show(videoPublishContainerScene.mActivity, videoPublishContainerScene.getString(com.ss.android.ugc.tiktok.lite.R.string.r_v));
                    StringBuilder publishLog = StringBuilderUtils.obtain();
                    publishLog.append("VideoPublish prepareEffects:");
                    publishLog.append(videoPublishContainerScene.progressDialog);
                    ToolsLog.info(PublishLogTag.DEFAULT, StringBuilderUtils.release(publishLog));
                    // The SHOW event is reported once per dialog created, not once per increment.
                    EventReporter4.INSTANCE.report(1602, ActionKind.SHOW, LoadingStyle.PROGRESS_WITH_MESSAGE, DisplayMode6.CLOSE_GONE);
                }
                return null;
            case 12:
                VideoPublishContainerScene videoPublishContainerScene2 = (VideoPublishContainerScene) this.l0;
                // Example: with two prepares pending, the first call takes the counter to 1 and
                // leaves the dialog up; the second takes it to 0 and dismisses it.
                int decrementAndGet = videoPublishContainerScene2.prepareCounter.decrementAndGet();
                if (decrementAndGet == 0) {
                    Dialog dialog = videoPublishContainerScene2.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        Activity activity2 = videoPublishContainerScene2.mActivity;
                        // If the activity is gone, this returns without dismissing the dialog or
                        // clearing the field.
                        if (activity2 == null || activity2.isFinishing()) {
                            return null;
                        }
                        AVProgressDialog progressDialog = videoPublishContainerScene2.progressDialog;
                        progressDialog.dismiss();
                        DialogUtils4.onDismiss(progressDialog);
                        // Clearing the field lets the next case 11 call create a fresh dialog.
                        videoPublishContainerScene2.progressDialog = null;
                        EventReporter4.INSTANCE.report(1602, ActionKind.DISMISS, LoadingStyle.PROGRESS_WITH_MESSAGE, DisplayMode6.CLOSE_GONE);
                    }
                }
                return null;
            case 13:
                ((Runnable) this.l0).run();
                return null;
            case 14:
                BaseActivity permissionActivity = (VideoRecordPermissionActivity) this.l0;
                String str2 = VideoRecordPermissionActivity._pnsPageId;
                // Reports CANCELLED and records a camera_error trace; unlike case 10, the activity
                // is not finished here.
                EventReporter10.reportResult(permissionActivity.getIntent(), ResultCode4.CANCELLED, null);
                TraceState.record("camera_error", "1", null, 12);
                return Unit.INSTANCE;
            case 15:
                NLETemplateSource nLETemplateSource = (NLETemplateSource) this.l0;
                NLETemplateSource.Companion companion = NLETemplateSource.Companion;
                // The WeakReference does not keep the template source reachable, so a later get
                // can return null once it has been collected.
                return new TemplateSourceRefA(new WeakReference<>(nLETemplateSource));
            case 16:
                NLETemplateSource nLETemplateSource2 = (NLETemplateSource) this.l0;
                NLETemplateSource.Companion companion2 = NLETemplateSource.Companion;
                return new TemplateSourceRefB(new WeakReference<>(nLETemplateSource2));
            case 17:
                // Returns null if the referenced template source has been collected.
                return ((TemplateSourceRefB) this.l0).ref.get();
            case 18:
                WaveParamsHolder waveParamsHolder = (WaveParamsHolder) this.l0;
                Pair size = TemplateResourceCache.getVideoSize(waveParamsHolder.params.resource);
                int intValue = ((Number) size.getFirst()).intValue();
                int intValue2 = ((Number) size.getSecond()).intValue();
                // scale so that neither side exceeds 1080
                float min = Math.min(((float) 1080) / ((float) intValue), ((float) 1080) / ((float) intValue2));
                // Example: 1920x1080 gives a factor of min(0.5625, 1.0) = 0.5625 and a size of
                // 1080x607 after truncation. A smaller 720x480 source is scaled up by 1.5 to
                // 1080x720.
                Pair pair = new Pair<>(Integer.valueOf((int) (((float) intValue) * min)), Integer.valueOf((int) (((float) intValue2) * min)));
                int intValue3 = ((Number) pair.getFirst()).intValue();
                int intValue4 = ((Number) pair.getSecond()).intValue();
                DynamicLightWaveParams dynamicLightWaveParams = waveParamsHolder.params;
                // The duration is turned from seconds to milliseconds by a long multiplication,
                // then passed with the source path and name.
                return new DynamicLightWaveUtil(intValue3, intValue4, ((long) 1000) * dynamicLightWaveParams.resource.durationSec, dynamicLightWaveParams.sourcePath, waveParamsHolder.sourceName);
            case 19:
                return CutPlayerLambdas._lambda$semisugar$invokeSuspend$lambda$0$0((NewCutPlayerActivity) this.l0);
            default:
                return null;
        }
    }
}
