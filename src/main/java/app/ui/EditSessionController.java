/*
 * Reacts to auto-cut preview events. While the component is active, a preview start builds an edit
 * intent carrying a ShortVideoContext and media list, then navigates from the host activity. A
 * preview stop deletes the draft and deactivates the component for good. The publish edit model
 * and root scene come from the DI container through property delegates keyed by
 * delegatedProperties. The same instance serves as both auto-cut listener and API component.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.ss.android.ugc.aweme.creative.model.AutoCutModel;
import com.ss.android.ugc.aweme.creative.model.NLEInfoModel;
import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;

public final class EditSessionController extends BaseComponent implements AutoCutStateListener, DiContainerOwner {
    /**
     * Index 0 describes the model property and index 1 the root scene, and each getter must pass
     * its matching handle.
     */
    public static final PropertyHandle<Object>[] delegatedProperties;
    public static final int stable;
    public final DiContainer diContainer;
    public final PropertyDelegate imageModelDelegate;
    /**
     * Starts true, is cleared by the first onPreviewStopped and is never set back here, so it
     * gates both callbacks and is what isPreviewPlaying reports.
     */
    public boolean active;
    public final AutoCutStateListener self;
    public final PropertyDelegate publishEditModelDelegate;

    static {
        PropertyHandle[] properties = new PropertyHandle[2];
        properties[0] = new PropertyRef(EditSessionController.class, "model",
                "getModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0);
        properties[1] = new PropertyRef(EditSessionController.class, "rootScene",
                "getRootScene()Lcom/ss/android/ugc/aweme/adaptation/TikTokSAARootGroupScene;", 0);
        delegatedProperties = properties;
        stable = 8;
    }

    public EditSessionController(DiContainer diContainer) {
        this.diContainer = diContainer;
        this.self = this;
        this.publishEditModelDelegate = DiProvider.provide(getDiContainer(), VideoPublishEditModel.class, null);
        this.imageModelDelegate = DiProvider.provide(getDiContainer(), BaseScene.class, null);
        this.active = true;
    }

    private final Intent buildEditIntent() {
        Intent intent = new Intent();
        // Stamps the moment of entering the edit page in epoch milliseconds.
        intent.putExtra("extra_start_enter_edit_page", System.currentTimeMillis());
        // Take the context left by a cancelled auto cut, if any
        ShortVideoContext pop = AutoCutCancellationContextHolder.pendingContext;
        // Clearing the static slot makes the saved context single-use: a later call finds null and
        // builds one from the publish edit model instead.
        AutoCutCancellationContextHolder.pendingContext = null;
        // The fallback copies shoot, entry, upload and flow details, video size and the creative
        // model from the publish edit model. The workspace is derived from its creative info and
        // given the same music path as the camera model.
        if (pop == null) {
            LLog.warn(EditLogTag.EDIT_CUT, "AutoCutCancellationContextHolder.pop() return null, build ShortVideoContext manually");
            pop = new ShortVideoContext(new CameraComponentModel(0));
            pop.creativeInfo = getPublishEditModel().getCreativeInfo();
            pop.shootWay = getPublishEditModel().mShootWay;
            pop.mShootFrom = getPublishEditModel().getShootFrom();
            pop.enterFrom = getPublishEditModel().getEnterFrom();
            pop.shootMode = getPublishEditModel().getShootMode();
            pop.enterMethod = getPublishEditModel().creativeModel.eventData.shootEnterMethod;
            pop.uploadMethod = getPublishEditModel().getUploadMethod();
            pop.creativeFlowData = getPublishEditModel().getCreativeFlowData();
            pop.cameraComponentModel.mVideoWidth = getPublishEditModel().videoWidth();
            pop.cameraComponentModel.mVideoHeight = getPublishEditModel().videoHeight();
            Workspace workspace = WorkspaceProvider.provide(getPublishEditModel().getCreativeInfo());
            pop.cameraComponentModel.mWorkspace = workspace;
            workspace.tA(getPublishEditModel().getMMusicPath());
            pop.cameraComponentModel.mMusicPath = getPublishEditModel().getMMusicPath();
            pop.creativeModel = getPublishEditModel().creativeModel;
        }
        // Applies to both the popped and the rebuilt context: the edit flag is set, and the NLE
        // and auto-cut models are replaced with fresh ones.
        pop.creativeModel.editModel.isFromEditAutoCut = true;
        pop.creativeModel.nleInfoModel = new NLEInfoModel("", "", 0, null, true, null);
        pop.creativeModel.autoCutModel = new AutoCutModel(null, null, null, null, 0, 0, false, false, null, null, null, null, 0, 0, false, null, null, null, null, null, null, null, null, 0, null, false, null, 0, 0, null, false, false, null, null, -1, 3, null);
        intent.putExtra("key_short_video_context", pop);
        // The media list is forwarded only when the root scene has arguments and they hold that
        // list.
        Bundle bundle = getRootScene().mArguments;
        if (bundle != null) {
            ArrayList parcelableArrayList = bundle.getParcelableArrayList("extra_image_model_media_list");
            if (parcelableArrayList != null) {
                intent.putExtra("key_choose_media_data", parcelableArrayList);
            }
        }
        intent.putExtra("key_is_reuse_pre_download_music_in_stack", true);
        intent.putExtra("key_skip_c2pa_read_task", true);
        return intent;
    }

    private final VideoPublishEditModel getPublishEditModel() {
        return (VideoPublishEditModel) this.publishEditModelDelegate.getValue(this, delegatedProperties[0]);
    }

    private final BaseScene getRootScene() {
        return (BaseScene) this.imageModelDelegate.getValue(this, delegatedProperties[1]);
    }

    @Override
    public void onPreviewStarted() {
        if (!this.active) {
            return;
        }
        // Navigation uses the host activity looked up in the DI container and a freshly built
        // intent, so each start consumes any pending context.
        ServiceLocator.getInstance().getNavigator().navigate(getDiContainer().get(HostActivity.class, null), getDiContainer(), buildEditIntent());
    }

    @Override
    public void onPreviewStopped() {
        if (this.active) {
            // Brightness is read from the activity resolved from the root scene and passed to
            // deleteDraft along with the scene arguments and model.
            int screenBrightness = ScreenBrightnessUtils.getScreenBrightness(SceneContextKt.resolveActivity(getRootScene()));
            VideoPublishEditModel publishEditModel = getPublishEditModel();
            EditModelHolder.deleteDraft(screenBrightness, getRootScene().mArguments, publishEditModel, Boolean.FALSE, "", true, false);
        }
        // Cleared outside the check, so deleteDraft runs at most once per instance even when stop
        // is reported repeatedly.
        this.active = false;
    }

    public AutoCutStateListener getAutoCutStateListener() {
        return this.self;
    }

    @Override
    public ComponentMarker getApiComponent() {
        return this.self;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public boolean isPreviewPlaying() {
        return this.active;
    }
}
