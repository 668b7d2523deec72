/*
 * Drives the recording-controls screen. It resolves its collaborators from the DI container and
 * builds a RecordControlViewHolder over a shared set of observable fields. Other components reach
 * its speed, countdown, flash and segment operations through RecordControlApiComponent. The
 * constructor must assign every field before the view holder is built, because createParams reads
 * them. onCreate attaches the view holder to the parent scene and registers observers on the
 * record, camera, plan and mode APIs. It then seeds the record-control API with a starting phase
 * and a maximum duration. Most speed methods act directly on the view holder's gesture view, so
 * that view must exist when they run.
 */
package app.ui;

import app.callbacks.DispatchingObserver;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bytedance.als.LiveEvent;
import com.bytedance.als.g0;
import com.ss.android.ugc.aweme.shortvideo.RetakeVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent;
import com.ss.android.ugc.aweme.shortvideo.stitch.StitchParams;
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension;

import java.util.List;

import kotlin.Pair;

public final class RecordControlScene extends BaseComponent2 implements RecordControlApiComponent, DiContainerOwner {

    /**
     * Holds seven property references, one per delegated getter. Each getter passes the entry at a
     * fixed index (planCUIApiComponent 0, bottom tab 1, camera 2, record control 3, short video
     * context 4, activity 5, record mode 6), so the order here must match those indexes.
     */
    public static final KProperty<Object>[] delegates;
    public static final int PROPERTY_COUNT;
    public final DiContainer diContainer;
    public final SceneHost6 parentScene;
    public final int sceneId;
    public final RecordControlApiComponent apiComponent;
    /**
     * These two fields are not put into the view holder's params; onCreate passes each of them a
     * DispatchingObserver instead.
     */
    public final g0<Boolean> speedPanelShown;
    public final g0<Boolean> countdownActive;
    /**
     * durationMs, flashEnabled and the speed, retake and segment fields below are the same objects
     * that createParams places in the view holder's params, so both sides share them.
     */
    public final g0<Long> durationMs;
    public final g0<Boolean> flashEnabled;
    public final g0<Pair<List<TimeSpeedModelExtension>, Long>> updateSpeedList;
    public final g0<ValueTriple<List<TimeSpeedModelExtension>, Long, TimeSpeedModelExtension>> updateSpeedSegment;
    public final g0<Integer> speedProgress;
    public final g0<RetakeVideoContext> retakeContext;
    public final g0<Pair<List<TimeSpeedModelExtension>, Long>> speedList;
    public final g0<ValueTriple<List<TimeSpeedModelExtension>, Long, TimeSpeedModelExtension>> addTimeSpeedSegment;
    public final HostActivity hostActivity;
    public final PropertyDelegate planCUIApiComponent;
    public final GestureApi gestureApi;
    public final PropertyDelegate bottomTabApi;
    public final PropertyDelegate cameraApiComponent;
    public final PropertyDelegate recordControlApi;
    public final PropertyDelegate shortVideoContext;
    public final PropertyDelegate fragmentActivity;
    public final PropertyDelegate recordModeApi;
    public final int recordTimeoutMs;
    public final RecordControlViewHolder viewHolder;

    static {
        // Kotlin property reflection metadata.
        KProperty<Object>[] arr = new KProperty[7];
        ReflectionFactory reflectionFactory = ReflectionFactoryHolder.factory;

        PropertyReference property = new PropertyReference(RecordControlScene.class, "planCUIApiComponent", "getPlanCUIApiComponent()Lcom/ss/android/ugc/aweme/shortvideo/component/PlanCUIApiComponent;", 0);
        reflectionFactory.getClass();
        arr[0] = property;

        property = new PropertyReference(RecordControlScene.class, "bottomTabApiComponent", "getBottomTabApiComponent()Lcom/ss/android/ugc/gamora/recorder/bottom/BottomTabApiComponent;", 0);
        reflectionFactory.getClass();
        arr[1] = property;

        property = new PropertyReference(RecordControlScene.class, "cameraApiComponent", "getCameraApiComponent()Lcom/bytedance/creativex/recorder/camera/api/CameraApiComponent;", 0);
        reflectionFactory.getClass();
        arr[2] = property;

        property = new PropertyReference(RecordControlScene.class, "recordControlApi", "getRecordControlApi()Lcom/bytedance/creativex/recorder/camera/api/RecordControlApi;", 0);
        reflectionFactory.getClass();
        arr[3] = property;

        property = new PropertyReference(RecordControlScene.class, "shortVideoContext", "getShortVideoContext()Lcom/ss/android/ugc/aweme/shortvideo/ShortVideoContext;", 0);
        reflectionFactory.getClass();
        arr[4] = property;

        property = new PropertyReference(RecordControlScene.class, "fragmentActivity", "getFragmentActivity()Landroidx/fragment/app/FragmentActivity;", 0);
        reflectionFactory.getClass();
        arr[5] = property;

        property = new PropertyReference(RecordControlScene.class, "recordModeApi", "getRecordModeApi()Lcom/ss/android/ugc/aweme/shortvideo/ui/component/RecordModeApiComponent;", 0);
        reflectionFactory.getClass();
        arr[6] = property;

        delegates = arr;
        PROPERTY_COUNT = 8; // 0x08
    }

    public RecordControlScene(DiContainer diContainer, SceneHost6 parentScene, int sceneId) {
        this.diContainer = diContainer;
        this.parentScene = parentScene;
        this.sceneId = sceneId;
        // apiComponent is this scene itself, so getApiComponent and asApiComponent both return the
        // scene.
        this.apiComponent = this;
        this.speedPanelShown = new g0<>(Boolean.TRUE);
        this.countdownActive = new g0<>(Boolean.TRUE);
        this.durationMs = new g0<>(0L);
        this.flashEnabled = new g0<>(Boolean.TRUE);
        this.updateSpeedList = new g0<>(null);
        this.updateSpeedSegment = new g0<>(null);
        this.speedProgress = new g0<>(-1);
        this.retakeContext = new g0<>(null);
        this.speedList = new g0<>(null);
        this.addTimeSpeedSegment = new g0<>(null);
        // hostActivity is resolved at once with get, and gestureApi with getOrNull, so gestureApi
        // may be null and createParams checks it before use.
        this.hostActivity = getDiContainer().get(HostActivity.class, (String) null);
        // The remaining collaborators are stored as property delegates and read through the
        // getters. The plan and record-mode getters can yield null and are null-checked by their
        // callers, while the camera, record-control and short-video-context getters are used
        // without checks.
        this.planCUIApiComponent = DiProvider.lazyGetOrNull(getDiContainer(), PlanCUIApiComponent.class, (String) null);
        this.gestureApi = (GestureApi) getDiContainer().getOrNull((String) null, GestureApi.class);
        this.bottomTabApi = DiProvider.lazyGetOrNull(getDiContainer(), BottomTabApi.class, (String) null);
        this.cameraApiComponent = DiProvider.lazyGet(getDiContainer(), LiveCameraApi.class, (String) null);
        this.recordControlApi = DiProvider.lazyGet(getDiContainer(), RecordPanelApi.class, (String) null);
        this.shortVideoContext = DiProvider.lazyGet(getDiContainer(), ShortVideoContext.class, (String) null);
        this.fragmentActivity = DiProvider.lazyGet(getDiContainer(), HostActivity.class, (String) null);
        this.recordModeApi = DiProvider.lazyGetOrNull(getDiContainer(), RecordApiComponent.class, (String) null);
        this.recordTimeoutMs = 15000;
        // Built last because createParams reads the delegates and observable fields assigned
        // above; moving it earlier would read unassigned fields.
        this.viewHolder = new RecordControlViewHolder(this.createParams(), this.getDiContainer());
    }

    /**
     * Gathers the resolved APIs and the shared observable fields into one params object. Plan
     * states are null when the plan component is absent. The scale detector and touch state are
     * null when no GestureApi was found.
     */
    private final RecordControlParams createParams() {
        RecordControlParams params = new RecordControlParams();
        params.cameraApiComponent = this.getCameraApiComponent();
        params.recordControlApi = this.getRecordControlApi();
        params.shortVideoContext = this.getShortVideoContext();
        params.durationMs = this.durationMs;
        params.speedSegment = this.updateSpeedSegment;
        params.speedList = this.updateSpeedList;
        params.speedProgress = this.speedProgress;
        params.retakeContext = this.retakeContext;
        params.setSpeedList = this.speedList;
        params.addTimeSpeedSegment = this.addTimeSpeedSegment;
        params.flashEnabled = this.flashEnabled;
        PlanCUIApiComponent planCuiApi = this.getPlanCUIApiComponent();
        params.planCuiFirst = planCuiApi != null ? planCuiApi.getFirstPlanState() : null;
        planCuiApi = this.getPlanCUIApiComponent();
        params.planCuiSecond = planCuiApi != null ? planCuiApi.getSecondPlanState() : null;
        params.scaleDetector = this.gestureApi != null ? this.gestureApi.getScaleDetector() : null;
        params.touchState = this.gestureApi != null ? this.gestureApi.getTouchState() : null;
        return params;
    }

    public final RecordPanelApi getRecordControlApi() {
        return (RecordPanelApi) this.recordControlApi.getValue(this, delegates[3]);
    }

    public final PlanCUIApiComponent getPlanCUIApiComponent() {
        return (PlanCUIApiComponent) this.planCUIApiComponent.getValue(this, delegates[0]);
    }

    private final LiveCameraApi getCameraApiComponent() {
        return (LiveCameraApi) this.cameraApiComponent.getValue(this, delegates[2]);
    }

    private final RecordApiComponent getRecordModeApi() {
        return (RecordApiComponent) this.recordModeApi.getValue(this, delegates[6]);
    }

    @Override public final void setCountdownActive(boolean value) {
        countdownActive.LJII(value);
    }

    /**
     * The speed button may be null here; it is passed on to ViewUtils5 unchanged together with the
     * index.
     */
    @Override public final void setSpeedIndex(int index) {
        ImageView speedButton = this.viewHolder.speedButton;
        ViewUtils5.setImageResource(index, speedButton != null ? speedButton : null);
    }

    public final void setDurationMs(long ms) {
        this.durationMs.LJII(ms);
    }

    /**
     * Steps the gesture view's scale mode. Mode 1 moves to 2 and redraws, mode 2 or 3 moves to 4
     * without an explicit invalidate, and any other mode is left as is. The gesture view is
     * dereferenced directly, so it must be set.
     */
    @Override public final void showSpeedPanel() {
        GestureView gestureView = this.viewHolder.gestureView;
        GestureView view = gestureView != null ? gestureView : null;
        int mode = view.scaleMode;
        if (mode == 1) {
            view.switchScaleMode(2);
            view.invalidate();
            return;
        }
        if (mode == 2 || mode == 3) {
            view.switchScaleMode(4);
        }
    }

    @Override public final void addTimeSpeedSegment(ValueTriple<? extends List<? extends TimeSpeedModelExtension>, Long, ? extends TimeSpeedModelExtension> value) {
        addTimeSpeedSegment.LJII(value);
    }

    /**
     * Enables or disables the whole gesture view, not a single speed item.
     */
    @Override public final void setTimeSpeedEnabled(boolean value) {
        GestureView gestureView = this.viewHolder.gestureView;
        (gestureView != null ? gestureView : null).setEnabled(value);
    }

    public final void setFlashEnabled(boolean value) {
        flashEnabled.LJII(value);
    }

    /**
     * Calls ViewVisibility4.show on the gesture view before starting the given animation on that
     * same view.
     */
    @Override public final void startSpeedAnimation(Animation animation) {
        RecordControlViewHolder holder = this.viewHolder;
        GestureView gestureView = holder.gestureView;
        ViewVisibility4.show(gestureView != null ? gestureView : null);
        View view = holder.gestureView;
        (view != null ? view : null).startAnimation(animation);
    }

    /**
     * Pairs with getSpeedIndex, which reads getCurrentScaleMode from the same gesture view.
     */
    @Override public final void setSpeedLevel(int level) {
        GestureView gestureView = this.viewHolder.gestureView;
        (gestureView != null ? gestureView : null).setCurrentScaleMode(level);
    }

    @Override public final void setSpeedList(Pair<? extends List<? extends TimeSpeedModelExtension>, Long> value) {
        speedList.LJII(value);
    }

    @Override public final void updateSpeedList(Pair<? extends List<? extends TimeSpeedModelExtension>, Long> value) {
        updateSpeedList.LJII(value);
    }

    /**
     * Routes the event into one of four shared fields. With a speed model, retake mode uses
     * addTimeSpeedSegment and any other mode uses updateSpeedSegment, both taking (speedModels,
     * duration, speedModel). Without a speed model, retake uses setSpeedList and any other mode
     * uses updateSpeedList, both taking (speedModels, duration). For example, a non-retake event
     * whose speedModel is null ends in updateSpeedList.
     */
    public final void applySceneInput(MusicSelectionEvent event) {
        if (event.speedModel != null) {
            if (getShortVideoContext().cameraComponentModel.isRetakeMode) {
                this.addTimeSpeedSegment(new ValueTriple<>(event.speedModels, event.duration, event.speedModel));
            } else {
                this.updateSpeedSegment(new ValueTriple<>(event.speedModels, event.duration, event.speedModel));
            }
        } else if (getShortVideoContext().cameraComponentModel.isRetakeMode) {
            this.setSpeedList(new Pair<>(event.speedModels, event.duration));
        } else {
            this.updateSpeedList(new Pair<>(event.speedModels, event.duration));
        }
    }

    /**
     * Changes only the speed button's selected state; no view visibility is touched here.
     */
    @Override public final void setSpeedTipVisible(boolean value) {
        ImageView speedButton = this.viewHolder.speedButton;
        (speedButton != null ? speedButton : null).setSelected(value);
    }

    @Override public final void updateSpeedSegment(ValueTriple<? extends List<? extends TimeSpeedModelExtension>, Long, ? extends TimeSpeedModelExtension> value) {
        updateSpeedSegment.LJII(value);
    }

    @Override public final int getSpeedIndex() {
        GestureView gestureView = this.viewHolder.gestureView;
        return (gestureView != null ? gestureView : null).getCurrentScaleMode();
    }

    @Override public final void setSpeedProgress(int value) {
        speedProgress.LJII(value);
    }

    public RecordControlApiComponent asApiComponent() {
        return apiComponent;
    }

    @Override public final void setSpeedPosition(int position) {
        View view = this.viewHolder.speedView;
        ViewUtils5.setVisibility(position, view != null ? view : null);
    }

    @Override public final ComponentMarker getApiComponent() {
        return apiComponent;
    }

    @Override public final DiContainer getDiContainer() {
        return diContainer;
    }

    public final SceneHost6 getParentScene() {
        return parentScene;
    }

    public final ShortVideoContext getShortVideoContext() {
        return (ShortVideoContext) this.shortVideoContext.getValue(this, delegates[4]);
    }

    @Override public final void setRetakeContext(RetakeVideoContext value) {
        retakeContext.LJII(value);
    }

    /**
     * The whole setup runs on every onCreate call, after the superclass has created its own state.
     */
    @Override public void onCreate() {
        super.onCreate();
        // Adds the view holder to the parent scene under sceneId and a fixed tag before any
        // observer is registered.
        parentScene.add(sceneId, this.viewHolder, "FTCRecordControlProgressScene");
        // Each DispatchingObserver here receives this scene and an integer that no other
        // registration in this method reuses.
        speedPanelShown.LIZ(this, new DispatchingObserver(this, 88));
        countdownActive.LIZ(this, new DispatchingObserver(this, 89));
        // The plan and record-mode components may be absent, and each may return null data; in
        // either case that registration is skipped.
        PlanCUIApiComponent planCuiApi = this.getPlanCUIApiComponent();
        if (planCuiApi != null) {
            LiveDataSourceAdapter liveData = planCuiApi.getPlanStateData();
            if (liveData != null) {
                liveData.observe(this, new DispatchingObserver(this, 90));
            }
        }
        PlanCUIApiComponent planCuiComponent = this.getPlanCUIApiComponent();
        if (planCuiComponent != null) {
            LiveEvent event = planCuiComponent.getPlanEvent();
            if (event != null) {
                event.LIZ(this, new DispatchingObserver(this, 91));
            }
        }
        // Phase state is the only record-control source registered with observeOnce; the others
        // use observe.
        this.getRecordControlApi().getPhaseState().observeOnce(this, new DispatchingObserver(this, 92));
        this.getRecordControlApi().getClickEvent().observe(this, new DispatchingObserver(this, 93));
        this.getRecordControlApi().getModeEvent().observe(this, new DispatchingObserver(this, 94));
        this.getRecordControlApi().getRecordStartEvent().observe(this, new DispatchingObserver(this, 95));
        this.getRecordControlApi().getRecordConfigEvent().observe(this, new DispatchingObserver(this, 96));
        this.getRecordControlApi().getCountdownEvent().observe(this, new DispatchingObserver(this, 78));
        this.getRecordControlApi().getHintEvent().observe(this, new DispatchingObserver(this, 79));
        this.getRecordControlApi().getEndRecordEvent().observe(this, new DispatchingObserver(this, 80));
        RecordApiComponent recordModeApi = this.getRecordModeApi();
        if (recordModeApi != null) {
            LiveDataSourceAdapter liveData = recordModeApi.getRecordModeData();
            if (liveData != null) {
                liveData.observe(this, new DispatchingObserver(this, 81));
            }
        }
        this.getCameraApiComponent().getCameraStateEvent().observe(this, new DispatchingObserver(this, 82));
        this.getRecordControlApi().getHasStickers().observe(this, new DispatchingObserver(this, 83));

        // In retake mode, stitch params are copied from the retake context onto the short video
        // context, but only when both the retake context and its params are non-null. This happens
        // before the stitch checks below read that context.
        if (this.getShortVideoContext().cameraComponentModel.isRetakeMode && this.getShortVideoContext().getRetakeContext() != null
                && this.getShortVideoContext().getRetakeContext().stitchParams != null) {
            this.getShortVideoContext().setStitchParams(this.getShortVideoContext().getRetakeContext().stitchParams);
        }

        MusicSelectionEvent selectionEvent;
        // In stitch mode with a stitch clip, the starting event is built from the segments, music
        // path and clip. Otherwise it is built from the music path and segments with the flag
        // true.
        if (this.getShortVideoContext().isStitchMode() && this.getShortVideoContext().stitchContext.stitchClip != null) {
            selectionEvent = MusicSelectionEvent.forStitch(this.getShortVideoContext().getSegmentList(),
                    this.getShortVideoContext().getMusicPath(), this.getShortVideoContext().stitchContext.stitchClip);
        } else {
            RecordSegmentList segmentList = this.getShortVideoContext().getSegmentList();
            selectionEvent = MusicSelectionEvent.create(this.getShortVideoContext().getMusicPath(), segmentList, true);
        }
        this.getRecordControlApi().setPhase(selectionEvent);

        // Stitch mode adds the stitch params duration to the camera's max duration, adding 0 when
        // there are no params. For example, 60000 plus a stitch duration of 5000 gives 65000.
        // Outside stitch mode the camera max is used unchanged.
        long maxDurationMs;
        if (this.getShortVideoContext().isStitchMode()) {
            long cameraMaxDuration = this.getShortVideoContext().cameraComponentModel.mMaxDuration;
            StitchParams stitchParams2 = this.getShortVideoContext().stitchContext.stitchParams;
            maxDurationMs = cameraMaxDuration + (stitchParams2 != null ? stitchParams2.getDuration() : 0L);
        } else {
            maxDurationMs = this.getShortVideoContext().cameraComponentModel.mMaxDuration;
        }
        this.getRecordControlApi().setLayoutOption(new MaxDurationChangeEvent(maxDurationMs));

        // The flash, camera-switch, countdown-display and state observers are registered only
        // after the phase and the layout option have been set.
        this.getCameraApiComponent().getFlashStateEvent().observe(this, new DispatchingObserver(this, 84));
        this.getCameraApiComponent().getCameraSwitchEvent().observe(this, new DispatchingObserver(this, 85));
        this.getRecordControlApi().getShowCountdownEvent().observe(this, new DispatchingObserver(this, 86));
        this.getRecordControlApi().getStateEvent().observe(this, new DispatchingObserver(this, 87));
    }

    public final HostActivity getFragmentActivity() {
        return (HostActivity) this.fragmentActivity.getValue(this, delegates[5]);
    }

    public final BottomTabApi getBottomTabApiComponent() {
        return (BottomTabApi) this.bottomTabApi.getValue(this, delegates[1]);
    }

    /**
     * Checks the cases in order. Stitch mode returns 3000, even in retake mode. Retake then
     * returns mRetakeDuration, and editorProRecordUsedForPip returns 0. Any other case returns
     * MinDurationConfig's minimum. For example, retake outside stitch mode with mRetakeDuration
     * 4000 gives 4000.
     */
    public final long getRecordDuration() {
        if (this.getShortVideoContext().isStitchMode()) {
            return 3000L;
        }
        if (this.getShortVideoContext().cameraComponentModel.isRetakeMode) {
            return this.getShortVideoContext().cameraComponentModel.mRetakeDuration;
        }
        return this.getShortVideoContext().cameraComponentModel.editorProRecordUsedForPip ? 0L : MinDurationConfig.getMinDuration();
    }

    @Override public final void setSpeedSelected(int index, boolean value) {
        GestureView gestureView = this.viewHolder.gestureView;
        (gestureView != null ? gestureView : null).setItemSelected(index, value);
    }

    /**
     * Sets the gesture view's recording flag, the same flag RecordLayoutDelegate2 tests before
     * forwarding record start and end.
     */
    @Override public final void setSpeedButtonEnabled(boolean value) {
        GestureView gestureView = this.viewHolder.gestureView;
        (gestureView != null ? gestureView : null).recording = value;
    }

    @Override public final void setSpeedMode(int mode) {
        GestureView gestureView = this.viewHolder.gestureView;
        (gestureView != null ? gestureView : null).applySpeedMode(mode);
    }

    /**
     * speedPanelShown is not in the view holder's params; onCreate registers a DispatchingObserver
     * on it.
     */
    @Override public final void setSpeedPanelShown(boolean value) {
        speedPanelShown.LJII(value);
    }

    @Override public final void hideSpeedPanel() {
        GestureView gestureView = this.viewHolder.gestureView;
        GestureView view = gestureView != null ? gestureView : null;
        // A pending seek, meaning any value other than -1, becomes the restored index and is then
        // cleared. For pendingSeek 5 this gives restoredIndex 5 and pendingSeek -1, followed by a
        // redraw.
        int pending = view.pendingSeek;
        if (pending != -1) {
            view.restoredIndex = pending;
            view.pendingSeek = -1;
            view.invalidate();
        }
        // Modes 2 and 3 collapse to 4, as in showSpeedPanel. Here the recording flag is also
        // cleared and the view is invalidated.
        int mode = view.scaleMode;
        if (mode == 3 || mode == 2) {
            view.switchScaleMode(4);
            view.recording = false;
            view.invalidate();
        }
    }
}
