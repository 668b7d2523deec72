/*
 * Runs a no-argument callback whose five constructor flags choose the steps it performs on the
 * holder, in a fixed order. The steps are: stop recording, post the result to a status LiveData,
 * seek the player, restore state on failure, and update the toolbar and toast under the sound-sync
 * gate. It returns Unit so it can serve as a Kotlin Function0.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.edit.videolength.IVideoLengthChecker;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.vesdk.VEEditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PublishFinishAction extends LambdaBase implements Function0 {
    public final boolean stopRecording;
    public final PdHolder holder;
    public final boolean updateLoading;
    public final boolean isSuccess;
    public final boolean seekOnFinish;

    public PublishFinishAction(boolean stopRecording, PdHolder holder, boolean updateLoading, boolean isSuccess, boolean seekOnFinish) {
        super(0);
        this.stopRecording = stopRecording;
        this.holder = holder;
        this.updateLoading = updateLoading;
        this.isSuccess = isSuccess;
        this.seekOnFinish = seekOnFinish;
    }

    @Override
    public final Object invoke() {
        if (stopRecording) {
            holder.getRecordApi().stop();
        }
        if (updateLoading) {
            // LiveData.setValue must run on the main thread, so invoke has the same requirement
            // when updateLoading is set.
            holder.statusLiveData.setValue(Boolean.valueOf(isSuccess));
        }
        // The seek also depends on holder.shouldSkipSeek, which is given the updateLoading flag.
        if (seekOnFinish && !holder.shouldSkipSeek(updateLoading)) {
            holder.getPlayer().seek(-1L, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek, true);
        }
        // On failure, video sound is restored if a session exists, the volume layout flags are
        // reset, a length check runs on the found scene, and the segment selection is cleared with
        // -1.
        if (!isSuccess) {
            DraftSession draftSession = (DraftSession) holder.getEditApi().getSessionData().getValue();
            if (draftSession != null) {
                draftSession.restoreAllVideoSound();
            }
            ComponentApiI api = holder.getEditVolumeV2Api();
            if (api != null) {
                MixEditingFeatureSwitch.INSTANCE.getClass();
                api.setLayoutFlags(true, false, MixEditingFeatureSwitch.isMixEditingDisabledByFlag());
            }
            BaseScene3 scene = SceneNavigationUtils.findScene(holder.parentScene);
            if (scene != null) {
                PdHolder pdHolder = holder;
                ServiceManager.get().getService(IVideoLengthChecker.class).checkLength(scene, pdHolder.getEditModel(), pdHolder.getEditApi(), (EditRootScene) pdHolder.parentScene);
            }
            holder.getSegmentApi().setSelectedIndex(-1);
        }
        // Under the sound-sync gate, success keeps the toolbar loading and failure turns loading
        // off and shows a toast.
        if (SoundSyncGate.isSoundSyncAllowed(holder.getEditModel())) {
            if (isSuccess) {
                EditToolbarView toolbarView = holder.getToolbarView();
                if (toolbarView != null) {
                    toolbarView.setLoading(true);
                }
            } else {
                EditToolbarView toolbarView = holder.getToolbarView();
                if (toolbarView != null) {
                    toolbarView.setLoading(false);
                }
                Activity activity = ObjectContainerBuilderKt.getActivity(holder);
                CreativeToastBuilder builder = new CreativeToastBuilder();
                builder.messageRes(R.string.tyq);
                ToastHelper7.show(activity, 1054, builder);
            }
        }
        // The gated state update runs last, after every other step has taken effect.
        if (FeatureGateEpsilon.isEnabled()) {
            holder.updateState();
        }
        return Unit.INSTANCE;
    }
}
