/*
 * Base component that drives live photo capture by feeding a state machine transitions built from
 * camera callbacks and caller requests. It gets the camera API through a delegate from the DI
 * container, takes the recorder from it, and runs its coroutine work in its own scope. onCreate
 * binds camera observers to this component's lifecycle and attaches the state machine observers;
 * onDestroy cancels the scope and detaches them. Queries such as canStartShoot, isAllowed and
 * isNotBlocked read the machine's current state. Subclasses supply output path preparation and the
 * live photo model.
 */
package app.ui;

import Y.AObjectS233S0100000_28;

import com.ss.android.ugc.aweme.shortvideo.model.LivePhotoModel;
import com.ss.android.vesdk.VEException;
import com.ss.android.vesdk.VERecordMode;
import com.ss.android.vesdk.VERecorder;
import com.ss.android.vesdk.VEVideoEncodeSettings;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class LivePhotoComponent<T extends LivePhotoRecordContract> extends BaseComponent3<T> implements LivePhotoRecordContract, ApiComponentOwner {
    /**
     * Holds one property reference, used as the key when reading the camera API delegate in
     * getCameraApiComponent.
     */
    public static final PropertyInfo<Object>[] propertyRefs;
    public final DiContainer diContainer;
    public final SceneHost3 sceneHost;
    public final CoroutineScope1 scope;
    /**
     * Resolves the camera API component from the DI container; read only through
     * getCameraApiComponent.
     */
    public final LazyDelegate cameraApiDelegate;
    /**
     * Recorder taken from the camera API at construction; the reset and stop-prerecord paths act
     * on it.
     */
    public final VERecorder recorder;
    public final LivePhotoStateMachine stateMachine;
    /**
     * Callbacks queued by addStopCallback; cleared in onDestroy.
     */
    public List<Function0<Unit>> stopCallbacks;
    public long timestamp;
    public int sequence;
    public RecorderConfig recorderConfig;
    public String outputPath;
    public VEVideoEncodeSettings encodeSettings;
    public boolean prerecordAllowed;
    public boolean shouldStart;
    public int frameIndex;
    /**
     * States in which isAllowed returns true.
     */
    public List<LivePhotoState> allowedStates;
    /**
     * States in which isNotBlocked returns false.
     */
    public List<LivePhotoState> blockedStates;
    /**
     * Watches transition events; attached in bindObservers and detached in onDestroy.
     */
    public LiveDataObserver<StateTransition3> stateObserver;
    /**
     * Watches state values; attached in bindObservers and detached in onDestroy.
     */
    public LiveDataObserver<LivePhotoState> recordObserver;

    static {
        PropertyInfo[] propertyInfos = new PropertyInfo[1];
        PropertyRefImpl propertyRef = new PropertyRefImpl(LivePhotoComponent.class, "cameraApiComponent",
                "getCameraApiComponent()Lcom/bytedance/creativex/recorder/camera/api/CameraApiComponent;", 0);
        ReflectionHolder.FACTORY.getClass();
        propertyInfos[0] = propertyRef;
        propertyRefs = propertyInfos;
    }

    /**
     * Order matters here: the camera delegate must be set before getCameraApiComponent is used to
     * read the recorder, and the scope before the state machine that receives it.
     */
    public LivePhotoComponent(DiContainer diContainer, SceneHost3 sceneHost3, RecorderConfig recorderConfig) {
        this.diContainer = diContainer;
        this.sceneHost = sceneHost3;
        this.scope = CoroutineScopes.create();
        this.cameraApiDelegate = DiProvider.get(getDiContainer(), CameraApiComponent.class, null);
        this.recorder = getCameraApiComponent().getCameraRecorderHolder().getRecorder();
        this.stateMachine = new LivePhotoStateMachine((DefaultScope) this.scope);
        this.stopCallbacks = new ArrayList<>();
        throw null;
    }

    public final CoroutineScope1 getScope() {
        return this.scope;
    }

    public final CameraApiComponent getCameraApiComponent() {
        return (CameraApiComponent) this.cameraApiDelegate.getValue(this, propertyRefs[0]);
    }

    public final VERecorder getRecorder() {
        return this.recorder;
    }

    public final LivePhotoStateMachine getStateMachine() {
        return this.stateMachine;
    }

    public final boolean isShouldStart() {
        return this.shouldStart;
    }

    public final void setShouldStart(boolean shouldStart) {
        this.shouldStart = shouldStart;
    }

    public final boolean isLivePhotoRecording() {
        return this.stateMachine.state.getValue() == LivePhotoState.LIVE_PHOTO_RECORDING;
    }

    @Override
    public boolean canStartShoot() {
        // Needs an idle state, START or END, and then both recording started and first frame
        // ready. For example, in NORMAL_SHOOT it returns false without checking the camera flags.
        if (!(this.stateMachine.state.getValue() == LivePhotoState.START || this.stateMachine.state.getValue() == LivePhotoState.END)) {
            return false;
        }
        if (isRecordingStarted() && isFirstFrameReady()) {
            return true;
        }
        return false;
    }

    public boolean isPrerecordAllowed() {
        return this.prerecordAllowed;
    }

    public final int getFrameIndex() {
        return this.frameIndex;
    }

    public final void setFrameIndex(int i) {
        this.frameIndex = i;
    }

    public void onFrameChanged(int i) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These three observers take this component as their owner, unlike the state machine
        // observers, which bindObservers attaches with observeForever and which onDestroy must
        // remove.
        getCameraApiComponent().getRecordingStateLiveData().observe(this, new AObjectS233S0100000_28(this, 8));
        getCameraApiComponent().getFirstFrameLiveData().observe(this, new AObjectS233S0100000_28(this, 9));
        getCameraApiComponent().getCameraEventLiveData().observe(this, new AObjectS233S0100000_28(this, 10));
        bindObservers();
    }

    @Override
    public boolean isNotBlocked() {
        return !this.blockedStates.contains(this.stateMachine.state.getValue());
    }

    public final void bindObservers() {
        this.stateMachine.events.observeForever(this.stateObserver);
        this.stateMachine.state.observeForever(this.recordObserver);
    }

    @Override
    public boolean isAllowed() {
        return this.allowedStates.contains(this.stateMachine.state.getValue());
    }

    @Override
    public Object setZoomSuspend(float zoom, Resumable<? super Unit> continuation) {
        return setZoomSuspend$suspendImpl(this, zoom, continuation);
    }

    @Override
    public void updatePrerecordTime(long time) {
        // Starts a coroutine in the component scope with the given time and returns without
        // waiting for it.
        CoroutineBuilders.launch(this.scope, null, null, new LivePhotoCacheClearContinuation(time, this, null), 3);
    }

    @Override
    public void addStopCallback(Function0<Unit> function0) {
        AppLogger.getLogger().i("livephoto stop prerecord");
        // While recording, this first dispatches a switch-off transition, moving
        // LIVE_PHOTO_RECORDING to LIVE_PHOTO_SWITCHING before the callback is queued.
        if (this.stateMachine.state.getValue() == LivePhotoState.LIVE_PHOTO_RECORDING) {
            onRecordingEvent(false, false, true, true);
        }
        // The callback is queued in every state; this method never runs the list itself.
        this.stopCallbacks.add(function0);
    }

    @Override
    public Object advanceSuspend(Resumable<? super Unit> continuation) {
        return advanceSuspend$suspendImpl(this, continuation);
    }

    @Override
    public void onRecordingEvent(boolean enabled, boolean animate, boolean stopRecording, boolean notifyListeners) {
        LivePhotoStateMachine livePhotoStateMachine = this.stateMachine;
        // For example, from NORMAL_SHOOT with enabled true the state becomes LIVE_PHOTO_INIT, and
        // from LIVE_PHOTO_RECORDING with enabled false it becomes LIVE_PHOTO_SWITCHING.
        livePhotoStateMachine.dispatch(new RecordingSwitchTransition((LivePhotoState) livePhotoStateMachine.state.getValue(), enabled));
    }

    public static <T extends LivePhotoRecordContract> Object setZoomSuspend$suspendImpl(LivePhotoComponent<T> livePhotoComponent, float zoom, Resumable<? super Unit> continuation) {
        // Runs the job built with the zoom value on the IO dispatcher. It returns the suspended
        // marker when the job suspends, and Unit otherwise.
        Object withContext = CoroutineBuilders.withContext(continuation, WorkerDispatchers.IO, new LivePhotoStartRecordJob(livePhotoComponent, zoom, null));
        if (withContext == CoroutineIntrinsics.getCoroutineSuspended()) {
            return withContext;
        }
        return Unit.INSTANCE;
    }

    public static <T extends LivePhotoRecordContract> Object advanceSuspend$suspendImpl(LivePhotoComponent<T> livePhotoComponent, Resumable<? super Unit> continuation) {
        LivePhotoStateMachine livePhotoStateMachine = livePhotoComponent.stateMachine;
        // From GO_NEXT_PAGE this moves to END; from any other state the transition is still
        // emitted but the state is left as it is.
        livePhotoStateMachine.dispatch(new GoNextPageTransition((LivePhotoState) livePhotoStateMachine.state.getValue()));
        return Unit.INSTANCE;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setOutputPath(String path, boolean force) {
        // The path is stored before the stop transition, so observers reacting to it can read it.
        // LIVE_PHOTO_RECORDING moves to LIVE_PHOTO_TAKING, NORMAL_SHOOT moves to END, and other
        // states stay.
        this.outputPath = path;
        LivePhotoStateMachine livePhotoStateMachine = this.stateMachine;
        livePhotoStateMachine.dispatch(new StopRecordingTransition((LivePhotoState) livePhotoStateMachine.state.getValue()));
    }

    @Override
    public void onFirstFrame() {
        AppLogger.getLogger().i(StringBuilderPool.release(StringBuilderPool.acquire().append("livephoto on first frame, shouldStart: ").append(isRecordingStarted())));
        // The start flag is cleared before dispatching.
        this.shouldStart = false;
        LivePhotoStateMachine livePhotoStateMachine = this.stateMachine;
        // Ready only when recording has started and the first frame is ready. From START or END
        // this goes to LIVE_PHOTO_INIT when ready and to NORMAL_SHOOT when not.
        livePhotoStateMachine.dispatch(new ShootEntryTransition((LivePhotoState) livePhotoStateMachine.state.getValue(), isRecordingStarted() && isFirstFrameReady()));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending coroutine work first, then detaches both observers and drops any queued
        // stop callbacks.
        CoroutineScopes.cancel(this.scope, null);
        this.stateMachine.events.removeObserver(this.stateObserver);
        this.stateMachine.state.removeObserver(this.recordObserver);
        this.stopCallbacks.clear();
    }

    public void resetRecorder() {
        // Returns the recorder to default mode, then rebuilds its encode settings with cache and
        // key frame durations set to -1. The build starts from the current settings when there are
        // any, and from a fresh builder otherwise.
        this.recorder.setRecordMode(VERecordMode.DEFAULT);
        VERecorder veRecorder = this.recorder;
        VEVideoEncodeSettings currentSettings = veRecorder.recorderClient.videoEncodeSettings;
        if (currentSettings != null) {
            EncodeSettingsBuilder encodeSettingsBuilder = new EncodeSettingsBuilder(currentSettings);
            VEVideoEncodeSettings settings = encodeSettingsBuilder.settings;
            settings.maxCacheDuration = -1;
            settings.keyFrameDuration = -1;
            veRecorder.setVideoEncodeSettings(encodeSettingsBuilder.build());
        } else {
            EncodeSettingsBuilder encodeSettingsBuilder = new EncodeSettingsBuilder(1);
            VEVideoEncodeSettings settings = encodeSettingsBuilder.settings;
            settings.maxCacheDuration = -1;
            settings.keyFrameDuration = -1;
            veRecorder.setVideoEncodeSettings(encodeSettingsBuilder.build());
        }
        // Only a failure from clearing stored fragments is caught. It is logged and not rethrown,
        // so LivePhotoResumeCallback still runs its callback after the reset.
        try {
            AppLogger.getLogger().i("livephoto clear all frags");
            this.recorder.recorderClient.fragmentStore.clearAll();
        } catch (VEException e) {
            AppLogger.getLogger().i(StringBuilderPool.release(StringBuilderPool.acquire().append("livephoto ").append(e.getMessage())));
        }
    }

    public void stopPrerecordAndRun(Function0<Unit> function0) {
        AppLogger.getLogger().d("livephoto stop pre record");
        // When the recorder reports back, the listener resets the recorder and then runs
        // function0.
        this.recorder.stopPrerecord(new LivePhotoResumeCallback(this, function0));
    }

    public void setPrerecordAllowed(boolean allowed) {
        this.prerecordAllowed = allowed;
    }

    public final void updateOutputPath(String path, boolean force) {
        // Launches a coroutine in the component scope with the path and force flag, and returns at
        // once.
        CoroutineBuilders.launch(this.scope, null, null, new TryTakeLivePhotoLambda(this, path, force, null), 3);
    }

    public static void resetHook() {
    }

    public static <T extends LivePhotoRecordContract> Object awaitPrerecord$suspendImpl(LivePhotoComponent<T> livePhotoComponent, Resumable<? super Unit> continuation) {
        // Runs the job on the IO dispatcher. It returns the suspended marker if the job suspends,
        // and Unit otherwise.
        Object withContext = CoroutineBuilders.withContext(continuation, WorkerDispatchers.IO, new LivePhotoRealTakeJob(livePhotoComponent, null));
        if (withContext == CoroutineIntrinsics.getCoroutineSuspended()) {
            return withContext;
        }
        return Unit.INSTANCE;
    }

    public Object awaitPrerecord(Resumable<? super Unit> continuation) {
        return awaitPrerecord$suspendImpl(this, continuation);
    }

    /**
     * Subclass hook that delivers a String result for the given path through the continuation.
     */
    public abstract Object prepareOutputPath(String path, Resumable<? super String> continuation);

    public abstract LivePhotoModel getLivePhotoModel();
}
