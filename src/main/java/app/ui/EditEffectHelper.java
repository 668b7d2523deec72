/*
 * Prepares editor inputs from a dependency container. One method resolves an edit-effect anchor
 * from the uid in the host scene's arguments. The other assembles preview parameters from the edit
 * model, runtime switches and either the scene's arguments or the activity's intent. Both look up
 * the host scene through the container.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import com.ss.android.ugc.aweme.services.editeffect.EditEffectAnchorManager;
import com.ss.android.ugc.aweme.services.editeffect.EffectAnchorServiceImpl;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.vesdk.VEEditorModel;

import dmt.av.video.VEPreviewParams;

public final class EditEffectHelper {
    public static final ServerRenderState resolveEditEffectAnchor(DiContainer container) {
        String editEffectUid;
        BaseBundle args = ((ArgsHolder) container.get(HostScene.class, null)).getArgumentsSafely();
        // Returns null when the arguments are absent or carry no effect uid, so callers must
        // handle a missing anchor.
        if (args == null || (editEffectUid = args.getString("extra_edit_effect_uid")) == null) {
            return null;
        }
        EditEffectAnchorManager result = EffectAnchorServiceImpl.createIEffectAnchorServicebyMonsterPlugin(false).getData(editEffectUid);
        // An unknown uid also yields null rather than an empty state.
        if (result == null) {
            return null;
        }
        return new ServerRenderState(result, new EffectReuseAdder());
    }

    public static final VEPreviewParams buildPreviewParams(DiContainer container, VideoPublishEditModel editModel) {
        int fps;
        // Frame rate is -1 when the switch is on, the upload's own rate converted to fps for
        // uploaded video, and otherwise a fixed 30 for recorded footage.
        if (((Boolean) PreviewFpsSwitch.value.getValue()).booleanValue()) {
            fps = -1;
        } else if (editModel.isUploadVideo()) {
            fps = FpsUtil.toFps(editModel.videoFps(false));
        } else {
            fps = 30;
        }
        // -1 marks that the model has no canvas data.
        int canvasDuration = editModel.getCanvasVideoData() != null ? CanvasDurationHelper.getCanvasDuration(editModel.getCanvasVideoData()) : -1;
        VEPreviewParams params = PreviewParamsFactory.create(editModel, 1, fps, canvasDuration);
        Activity activity = container.get(HostActivity.class, null);
        // The editor model comes from the scene's arguments when the scene has a component, else
        // from the activity's intent; a missing source leaves it null.
        if (ActivityComponents.findComponent(container.get(HostScene.class, null)) != null) {
            Bundle args = ((ArgsHolder) container.get(HostScene.class, null)).getArgumentsSafely();
            params.setEditorModel(args != null ? (VEEditorModel) args.getParcelable("extra_editor_model") : null);
        } else {
            Intent intent = activity.getIntent();
            params.setEditorModel(intent != null ? (VEEditorModel) intent.getParcelableExtra("extra_editor_model") : null);
        }
        params.setEditorHandler(-1L);
        SizeProvider canvasSize = CanvasSizeResolver.resolve(editModel);
        params.mCanvasWidth = canvasSize.getWidth();
        params.mCanvasHeight = canvasSize.getHeight();
        params.setVeAudioRecordParam(editModel.getVeAudioRecorderParam());
        if (editModel.getVeAudioEffectParam() != null) {
            params.setVeAudioEffectParam(editModel.getVeAudioEffectParam());
        }
        // Live photo edits that are not drafts are previewed muted.
        if (editModel.isLivePhotoEdit() && !editModel.creativeModel.draftInfoModel.isDraft) {
            params.mVolume = 0.0f;
        }
        // Must run after the canvas width and height are set, since it copies them into shared
        // state.
        PreviewCanvasHelper.applyCanvasSize(params);
        params.mPageMode = 100;
        // Anything that is not an upload is treated as recorded footage.
        params.isFormRecord = !editModel.isUploadVideo();
        // Surface view reuse requires both the surface holder and the container scene to be found.
        params.setReuseSurfaceView((container.find(null, EditSurfaceHolder.class) == null || container.find(null, VideoEditContainerScene.class) == null) ? false : true);
        // Zero or negative values leave the default preview max FPS in place.
        if (((Number) PreviewMaxFpsSetting.value.getValue()).intValue() > 0) {
            params.mPreviewMaxFPS = ((Number) PreviewMaxFpsSetting.value.getValue()).intValue();
        }
        return params;
    }
}
