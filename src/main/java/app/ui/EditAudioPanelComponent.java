/*
 * Runs an audio editing panel that keeps one audio-record scene hosted at a fixed index, pushes
 * music and voice volumes to the preview controller according to the edit model's mode, and
 * exposes a busy flag and a finish event as observable streams. The constructor resolves three
 * dependencies from the DI container as property delegates, and the getters read them through the
 * matching entries of the static property-reference array. ensureAudioRecordScene creates or
 * replaces the scene and activates it, while stopAudioRecordScene only deactivates it. onCreate
 * subscribes the component to its own finish event, so emitFinishEvent reaches a
 * FinishEventObserver bound to this component.
 */
package app.ui;

import app.lambda.FinishEventObserver;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.services.video.VEVolumeChangeOp;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.Objects;

import kotlin.Unit;

public final class EditAudioPanelComponent extends BaseComponent2 implements EditStateContract, ApiComponentOwner {

    /**
     * sceneHost and sceneIndex say where the audio-record scene is inserted each time it is
     * created.
     */
    public final SceneHost6 sceneHost;
    public final int sceneIndex;
    public final DiContainer diContainer;

    /**
     * Each delegate is read with getValue and a kPropertyArray entry; index 0, 1 and 2 must keep
     * the order used in the static block.
     */
    public final PropertyDelegate editModelDelegate;
    public final PropertyDelegate editVolumeV2ApiDelegate;
    public final PropertyDelegate editPreviewApiDelegate;

    public final MutableEvent<Unit> finishChannel = new MutableEvent<>();
    /**
     * The same object as finishChannel, typed so that outside code can observe it but not emit on
     * it.
     */
    public final LiveEvent<Unit> finishEvent = finishChannel;
    public final MutableLiveData<Boolean> busyState = new MutableLiveData<>();

    /**
     * Setting this forces the next ensureAudioRecordScene call to replace an existing scene; that
     * call resets it to false.
     */
    public boolean audioRecordEnabled;
    public EditAudioRecordScene audioRecordScene;

    public EditAudioPanelComponent(DiContainer diContainer, SceneHost6 sceneHost, int sceneIndex) {
        this.diContainer = diContainer;
        this.sceneHost = sceneHost;
        this.sceneIndex = sceneIndex;
        // The delegates are built after diContainer is assigned because getDiContainer reads that
        // field, so moving these lines earlier would inject from a null container.
        this.editModelDelegate = DiProvider.inject(getDiContainer(), VideoPublishEditModel.class, null);
        // The volume API is injected optionally, unlike the edit model and preview controller.
        this.editVolumeV2ApiDelegate = DiProvider.injectOptional(getDiContainer(), ComponentApiI.class, null);
        this.editPreviewApiDelegate = DiProvider.inject(getDiContainer(), EditPreviewController.class, null);
    }

    public EditStateContract asAudioApi() {
        return this;
    }

    public final void setAudioRecordEnabled(boolean enabled) {
        this.audioRecordEnabled = enabled;
    }

    public final boolean isAudioRecordEnabled() {
        return this.audioRecordEnabled;
    }

    @Override
    public void ensureAudioRecordScene() {
        EditAudioRecordScene current = audioRecordScene;
        // The scene is recreated when recording was re-enabled or the video duration changed
        if (current != null && (audioRecordEnabled
                || (current.session != null && current.lastDuration != current.session.getDuration()))) {
            // The flag is cleared before the old scene is removed, so the rebuilt scene is reused
            // on later calls. Example: with lastDuration 5000 and a session duration of 6000, the
            // scene is removed here and recreated below.
            audioRecordEnabled = false;
            if (audioRecordScene == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            sceneHost.remove(audioRecordScene);
            audioRecordScene = null;
        }
        // An absent scene is created and added at sceneIndex under a fixed tag, so repeated calls
        // with nothing changed only reactivate the same scene.
        if (audioRecordScene == null) {
            audioRecordScene = new EditAudioRecordScene(getDiContainer());
            sceneHost.add(sceneIndex, audioRecordScene, "EditAudioRecordScene");
        }
        if (audioRecordScene == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        audioRecordScene.setActive(true);
    }

    @Override
    public void stopAudioRecordScene() {
        // Stopping leaves the scene hosted; the next ensureAudioRecordScene call reactivates it.
        if (audioRecordScene != null) {
            audioRecordScene.setActive(false);
        }
    }

    @Override
    public void applyVolumes(float musicVolume, float voiceVolume) {
        // In stitch mode both volumes are forwarded without the -1 check; a muted model forces
        // voice to 0 while music keeps the given value.
        if (getEditModel().isStitchMode()) {
            if (!getEditModel().isMuted()) {
                getEditPreviewApi().changeVolume(VEVolumeChangeOp.ofVoice(voiceVolume));
                getEditPreviewApi().changeVolume(VEVolumeChangeOp.ofMusic(musicVolume));
            } else {
                getEditPreviewApi().changeVolume(VEVolumeChangeOp.ofVoice(0.0f));
                getEditPreviewApi().changeVolume(VEVolumeChangeOp.ofMusic(musicVolume));
            }
        } else if ((getEditModel().isFastImport() || getEditModel().hasOriginalSound()) && !getEditModel().isMuted()) {
            // Outside stitch mode, -1 means leave that volume unchanged. For example,
            // applyVolumes(-1, 0.5) on a fast import that is not muted changes only the voice.
            if (voiceVolume != -1.0f) {
                getEditPreviewApi().changeVolume(VEVolumeChangeOp.ofVoice(voiceVolume));
            }
            // Music volume is applied only when the model has a music path.
            if (getEditModel().getMMusicPath() != null && musicVolume != -1.0f) {
                getEditPreviewApi().changeVolume(VEVolumeChangeOp.ofMusic(musicVolume));
            }
        } else if (musicVolume != -1.0f) {
            getEditPreviewApi().changeVolume(VEVolumeChangeOp.ofMusic(musicVolume));
        }
    }

    @Override
    public void setBusy(boolean busy) {
        // LiveData.setValue must run on the main thread, so setBusy has the same requirement.
        busyState.setValue(busy);
    }

    @Override
    public void emitFinishEvent() {
        finishChannel.emit(Unit.INSTANCE);
    }

    @Override public LiveData<Boolean> getBusyState() { return busyState; }
    @Override public LiveEvent<Unit> getFinishEvent() { return finishEvent; }
    @Override public ApiComponent getApiComponent() { asAudioApi(); return this; }
    @Override public DiContainer getDiContainer() { return diContainer; }

    public final VideoPublishEditModel getEditModel() {
        return (VideoPublishEditModel) editModelDelegate.getValue(this, kPropertyArray[0]);
    }

    public final ComponentApiI getEditVolumeV2Api() {
        return (ComponentApiI) editVolumeV2ApiDelegate.getValue(this, kPropertyArray[1]);
    }

    public final EditPreviewController getEditPreviewApi() {
        return (EditPreviewController) editPreviewApiDelegate.getValue(this, kPropertyArray[2]);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The component observes with itself as lifecycle owner, so finish events are delivered
        // only while its lifecycle allows it.
        getFinishEvent().observe(this, new FinishEventObserver(this, 39));
    }

    public static final KProperty<Object>[] kPropertyArray;
    public static final int DEFAULT_FLAGS = 8;

    static {
        // Three property references are built in the order editModel, editVolumeV2Api,
        // editPreviewApi; the getters above index into this array by that order.
        KProperty[] kPropertyArray2 = new KProperty[3];
        PropertyReference propertyReference = new PropertyReference(EditAudioPanelComponent.class, "editModel", "getEditModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0);
        ReflectionFactory reflectionFactory = ReflectionFactoryHolder.factory;
        Objects.requireNonNull(reflectionFactory);
        kPropertyArray2[0] = propertyReference;
        kPropertyArray2[1] = new PropertyReference(EditAudioPanelComponent.class, "editVolumeV2Api", "getEditVolumeV2Api()Lcom/ss/android/ugc/gamora/editor/volume/EditVolumeV2Api;", 0);
        kPropertyArray2[2] = new PropertyReference(EditAudioPanelComponent.class, "editPreviewApi", "getEditPreviewApi()Lcom/ss/android/ugc/aweme/shortvideo/preview/EditPreviewApi;", 0);
        kPropertyArray = kPropertyArray2;
    }
}
