/*
 * Gathers eight one-argument callbacks for media choosing, import checks and template work,
 * selected by the id and fed their captured pair through L$0 and L$1 plus the argument of invoke.
 * Ids 1 and 4 are the success and failure ends of a video check: the first reports code 0, marks
 * the media checked and refreshes caches, the second reports code 1, logs an error event and opens
 * a media page. The other ids forward a chosen media model, apply a photo selection, launch an
 * activity, remember a shown template, relay a reverse-video result and scale parse progress. Any
 * other id returns null.
 */
package Y;

import app.ui.ActivityFallback;
import app.ui.EventLogHelper;
import app.ui.HostActivity;
import app.ui.ListUtils17;
import app.ui.MediaCallback;
import app.ui.MediaPageLauncher;
import app.ui.MediaReportHelper;
import app.ui.MediaSource3;
import app.ui.MvImageChooseAdapter;
import app.ui.ParamsBuilder2;
import app.ui.PopupHolder;
import app.ui.PrefsEditorHelper;
import app.ui.ReverseCallback;
import app.ui.ReverseVideoException;
import app.ui.ServiceLocator30;
import app.ui.SharedPrefsProvider2;
import app.ui.TemplateListener;
import app.ui.TemplateSourceService;
import app.ui.ToastBuilder6;
import app.ui.VideoCacheGate;
import app.ui.VideoCheckInfo;
import app.ui.VideoImportHelper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ss.android.ugc.aweme.mediachoose.MediaPickerConfig;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaExtensionKt;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.templatecore.templatedata.MvThemeData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import common.AccountService;

public class AObjectS305S0200000_7 implements Function1 {
    public final /* synthetic */ int $id;
    public Object L$0;
    public Object L$1;

    public AObjectS305S0200000_7(Object p0, Object p1, int id) {
        this.$id = id;
        this.L$0 = p0;
        this.L$1 = p1;
    }

    public static final Object invoke$0(AObjectS305S0200000_7 self, Object p1) {
        MvImageChooseAdapter this$0 = (MvImageChooseAdapter) self.L$0;
        MediaSource3 mediaSource = (MediaSource3) self.L$1;
        // The invoke argument is the chosen model; -1 fills the second parameter on every call.
        this$0.notifyMediaSelected((TikTokMediaModel) p1, -1, mediaSource);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AObjectS305S0200000_7 self, Object p1) {
        MediaCallback callback = (MediaCallback) self.L$0;
        MediaModel media = (MediaModel) self.L$1;
        VideoCheckInfo checkInfo = (VideoCheckInfo) p1;
        MediaReportHelper.reportResult(0, checkInfo.scene, checkInfo.costTime);
        // The caller hears of success before the check info is copied onto the media and the
        // caches are refreshed.
        callback.onSuccess();
        ChooseMediaExtensionKt.applyCheckInfo(checkInfo, media);
        MediaReportHelper.markChecked(media, true);
        ServiceLocator30.getInstance().getMediaCacheService().updateMediaTypeCache(media.getFilePath());
        // The media type cache is always updated; the video info and original audio caches only
        // when the gate is on.
        if (VideoCacheGate.isEnabled()) {
            ServiceLocator30.getInstance().getMediaCacheService().updateVideoInfoCache(media.getFilePath());
            ServiceLocator30.getInstance().getMediaCacheService().updateVideoOriginAudioCache(media.getFilePath());
        }
        return null;
    }

    public static final Object invoke$2(AObjectS305S0200000_7 self, Object p1) {
        MvChoosePhotoScene this$0 = (MvChoosePhotoScene) self.L$0;
        ArrayList selectMedias = (ArrayList) p1;

        // An empty selection leaves the stored selection untouched and does nothing else.
        if (!selectMedias.isEmpty()) {
            this$0.selectMediaModel.clear();
            this$0.selectMediaModel.addAll(selectMedias);
            // Only the first selected item is validated, against the config in L$1; the stored
            // selection was replaced just before, so it stays replaced even when a warning
            // follows.
            String warning = this$0.validateSelectedMedia((TikTokMediaModel) ListUtils17.first(selectMedias), (MediaPickerConfig) self.L$1);
            if (warning != null) {
                HostActivity fragmentActivity = this$0.getFragmentActivity();
                // Without an activity the warning is neither shown nor reported, and the finish
                // step is still skipped.
                if (fragmentActivity != null) {
                    ToastBuilder6 toastBuilder = new ToastBuilder6(fragmentActivity);
                    toastBuilder.setMessage(warning);
                    toastBuilder.show();
                    this$0.reportReferenceWarning(this$0.resolveWarningType((MediaPickerConfig) self.L$1, warning));
                }
            } else {
                this$0.processLibraryBeforeFinish();
            }
        }

        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AObjectS305S0200000_7 self, Object p1) {
        List mediaModelList = (List) p1;

        ActivityFallback.launchWithMedia(((Activity) self.L$0), (Intent) self.L$1, mediaModelList);
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AObjectS305S0200000_7 self, Object p1) {
        VideoCheckInfo videoInfo = (VideoCheckInfo) p1;

        VideoImportHelper this$0 = (VideoImportHelper) self.L$0;
        Context context = (Context) self.L$1;

        this$0.getClass();
        // Reports code 1 where the success path reports 0, with the same scene and cost time.
        VideoImportHelper.reportCheckResult(1, videoInfo.scene, videoInfo.costTime);
        ParamsBuilder2 paramsBuilder = new ParamsBuilder2();
        paramsBuilder.params.put("errorCode", String.valueOf(videoInfo.errorCode));
        paramsBuilder.params.put("errorMsg", videoInfo.errorMsg);
        // The event carries the error code as text, via String.valueOf, and the error message as
        // given.
        EventLogHelper.logWithLevel("aweme_movie_import_error_rate", 1, paramsBuilder.build());
        MediaPageLauncher.launchMediaPage(context, videoInfo.errorCode, -1, 0, 24);
        return null;
    }

    public static final Object invoke$5(AObjectS305S0200000_7 self, Object p1) {
        MvThemeData mvTheme = (MvThemeData) self.L$0;
        DialogInterface.OnClickListener onclick = (DialogInterface.OnClickListener) self.L$1;

        PopupHolder popupHolder = (PopupHolder) p1;

        String id = mvTheme.effect.getId();
        // Marks the effect id as true in the "mv_template" preferences before passing the click
        // on; apply saves it without waiting for the write.
        SharedPreferences preferences = SharedPrefsProvider2.getSharedPreferences(AccountService.appContext, 0, "mv_template");

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(id, true);
        PrefsEditorHelper.apply(editor);
        // The click listener is optional; when present it gets the popup's dialog and its type as
        // the clicked item.
        if (onclick != null) {
            onclick.onClick(popupHolder.getDialog(), popupHolder.type);
        }

        return Unit.INSTANCE;
    }

    public static final Object invoke$6(AObjectS305S0200000_7 self, Object p1) {
        ReverseCallback callback = (ReverseCallback) self.L$0;
        List<String> outputPaths = (List<String>) self.L$1;

        // p1 must be a non-null Boolean; true passes the captured output paths on, false reports a
        // failure with a fixed message.
        if (((Boolean) p1).booleanValue()) {
            callback.onSuccess(outputPaths);
        } else {
            callback.onFailure(new ReverseVideoException("reverse video failed"));
        }

        return Unit.INSTANCE;
    }

    public static final Object invoke$7(AObjectS305S0200000_7 self, Object p1) {
        TemplateSourceService this$0 = (TemplateSourceService) self.L$0;
        TemplateListener templateParseListener = (TemplateListener) self.L$1;
        // Maps the 0..1 progress onto the 30..100 range of the overall progress
        this$0.elapsedTicks = (int) (((Float) p1).floatValue() * 100.0f);
        // For p1 = 0.5 the ticks are 50 and the reported progress 50 * 0.7 + 30 = 65; p1 = 0.333
        // gives 33 ticks and 53.1, truncated to 53.
        templateParseListener.onProgress((int) (this$0.elapsedTicks * 0.7 + 30.0));

        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.$id) {
            case 0:
                return invoke$0(this, p1);
            case 1: {
                return invoke$1(this, p1);
            }
            case 2:
                return invoke$2(this, p1);
            case 3:
                return invoke$3(this, p1);
            case 4:
                return invoke$4(this, p1);
            case 5:
                return invoke$5(this, p1);
            case 6:
                return invoke$6(this, p1);
            case 7:
                return invoke$7(this, p1);
            default:
                return null;
        }
    }
}
