/*
 * Measures how long the beauty pipeline takes to show its first camera frame and reports it as an
 * analytics event. onCreate wires listeners and, when the beauty experiment is enabled and camera
 * permission is granted, startBeautyTracking observes camera, record-state and sticker events and
 * subscribes one of two Rx pipelines, chosen by the enabled supplier and a shoot feature check.
 * Both pipelines combine the first-frame-time subject with the composing subject and pass results,
 * together with startTime, to a subscriber whose handle is cleared in onDestroy. reportFirstFrame
 * turns the collected timestamps into event fields.
 */
package app.ui;

import Y.AObjectS230S0100000_21;
import Y.AfS174S0100000_21;
import Y.AfS8S0100100_21;

import camera.ScopeHolder;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.beauty.config.AddETBeautyFFDExperimentConfig;
import com.ss.android.ugc.effectmanager.common.utils.JsonExtKt;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import app.effect.panel.EffectPanelView;

public final class LiveBeautyFirstFrameComponent extends ViewModelBase {
    /**
     * Property references used as keys for each lazy delegate's getValue: index 0 is
     * recordAdapterApi, 1 stickerApiComponent, 2 cameraApiComponent, 3 shortVideoContext; each
     * getter must pass its matching index.
     */
    public static final PropertyRef<Object>[] PROPERTIES;
    public static final int STABILITY_FLAGS;
    public Pair<Long, Boolean> lastComposeState;
    public Long cameraFirstFrameTime;
    public final LazyDelegate recordAdapterApiDelegate;
    public final LazyDelegate cameraApiComponentDelegate;
    public final LazyDelegate stickerApiComponentDelegate;
    public final LazyDelegate shortVideoContextDelegate;
    /**
     * Start timestamp of the measurement; when null, startBeautyTracking and both subscribe
     * methods return without building anything.
     */
    public final Long startTime;
    /**
     * Seeded with FALSE, so a not-composing value is present before any compose update arrives.
     */
    public final BehaviorSubject2<Boolean> composingSubject;
    /**
     * Created without a seed value, unlike composingSubject, so it holds nothing until a
     * first-frame time is pushed.
     */
    public final BehaviorSubject2<Long> firstFrameTimeSubject;
    /**
     * Collects the subscription handles from both subscribe methods; onDestroy clears it.
     */
    public final DisposableBag disposables;

    static {
        PropertyRef[] properties = new PropertyRef[4];
        properties[0] = new PropertyRefImpl(LiveBeautyFirstFrameComponent.class, "recordAdapterApi",
                "getRecordAdapterApi()Lcom/ss/android/ugc/aweme/shortvideo/adapter/RecordAdapterApi;", 0);
        properties[1] = new PropertyRefImpl(LiveBeautyFirstFrameComponent.class, "stickerApiComponent",
                "getStickerApiComponent()Lcom/ss/android/ugc/gamora/recorder/sticker/sticker_core/StickerApiComponent;",
                0);
        properties[2] = new PropertyRefImpl(LiveBeautyFirstFrameComponent.class, "cameraApiComponent",
                "getCameraApiComponent()Lcom/bytedance/creativex/recorder/camera/api/TikTokCameraApiComponent;", 0);
        properties[3] = new PropertyRefImpl(LiveBeautyFirstFrameComponent.class, "shortVideoContext",
                "getShortVideoContext()Lcom/ss/android/ugc/aweme/shortvideo/ShortVideoContext;", 0);
        PROPERTIES = properties;
        STABILITY_FLAGS = 8;
    }

    /**
     * Required dependency resolved lazily on first call; only reportFirstFrame reads it, for the
     * shoot fields.
     */
    private final ShortVideoContext getShortVideoContext() {
        return (ShortVideoContext) this.shortVideoContextDelegate.getValue(this, PROPERTIES[3]);
    }

    /**
     * Optional dependency that may resolve to null, so every caller null-checks the result.
     */
    private final RecordPageComponents getRecordAdapterApi() {
        return (RecordPageComponents) this.recordAdapterApiDelegate.getValue(this, PROPERTIES[0]);
    }

    private final EffectPanelView getStickerApiComponent() {
        return (EffectPanelView) this.stickerApiComponentDelegate.getValue(this, PROPERTIES[1]);
    }

    /**
     * By their use, j is the start time, l the compose-set time, l2 the camera first-frame time
     * and j2 the beauty first-frame time. Example: j=1000, l=1200, l2=1300, j2=1500 gives duration
     * 500, set_compose_to_beauty_first_frame 300, camera_first_frame_to_beauty_first_frame 200 and
     * set_compose_time 200.
     */
    public final void reportFirstFrame(long j, Long l, Long l2, long j2) {
        // No event is sent unless both the compose-set time and the camera first-frame time are
        // non-null.
        if (l != null) {
            l.longValue();
            if (l2 != null) {
                l2.longValue();
                EventParams7 eventParams = new EventParams7();
                eventParams.putLong(j2 - j, "duration");
                eventParams.putLong(j2 - l.longValue(), "set_compose_to_beauty_first_frame");
                eventParams.putLong(j2 - l2.longValue(), "camera_first_frame_to_beauty_first_frame");
                eventParams.putLong(l.longValue() - j, "set_compose_time");
                eventParams.putString("shoot_way", getShortVideoContext().shootWay);
                eventParams.putString("enter_from", getShortVideoContext().enterFrom);
                // Falls back to enterFrom when the creative model has no shoot entry source.
                String str = getShortVideoContext().creativeModel.shootEnterFrom;
                if (str == null) {
                    str = getShortVideoContext().enterFrom;
                }
                eventParams.putString("shoot_enter_from", str);
                // A null debug string becomes empty, which new JSONObject rejects with
                // JSONException, so putDebugInfo then adds no fields.
                String debugInfo = getCameraApiComponent().getCameraInfo().getStats().getDebugInfo(4);
                if (debugInfo == null) {
                    debugInfo = "";
                }
                putDebugInfo(eventParams, debugInfo);
                CarouselAnalytics.report("tool_performance_beauty_record_first_frame", eventParams.params);
            }
        }
    }

    // Copies every entry of the JSON object into the event; malformed JSON is ignored.
    private final void putDebugInfo(EventParams7 eventParams, String json) {
        try {
            for (Map.Entry<String, Object> entry : JsonExtKt.toMap(new JSONObject(json)).entrySet()) {
                String key = entry.getKey();
                // putObject takes the value before the key, in the same order as putLong and
                // putString above.
                eventParams.putObject(entry.getValue(), key);
            }
        } catch (JSONException unused) {
        }
    }

    /**
     * Used when the enabled supplier returns true and the shoot feature check is enabled; it pairs
     * first-frame times with the composing flag and lets a pair through only while composing is
     * false.
     */
    private final void subscribeCameraFirstFrame() {
        Long l = this.startTime;
        if (l != null) {
            long longValue = l;
            ObservableWrapper4 firstFrameTimes = new ObservableWrapper4<>(this.firstFrameTimeSubject);
            FilteredObservable filtered = ObservablePairs.combine(firstFrameTimes, new ObservableWrapper4<>(this.composingSubject)).filter(NotComposingPredicate.INSTANCE);
            DisposableBag disposableBag = this.disposables;
            // The subscriber receives the start time and this component; its handle goes into
            // disposables so onDestroy can drop it.
            DisposeHandle handle = new ObservableSubscriber<>(filtered).subscribe(new AfS8S0100100_21(longValue, this, 0));
            DisposableUtils.addTo(disposableBag, handle);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // With bottom tabs on, sticker events are observed, but only when the optional record
        // adapter and its event both exist.
        if (this.atName.bottomTabEnabled) {
            RecordPageComponents recordAdapterApi = getRecordAdapterApi();
            if (recordAdapterApi != null) {
                LiveDataSourceAdapter stickerEvent = recordAdapterApi.getStickerEvent();
                if (stickerEvent != null) {
                    stickerEvent.observe(this, new AObjectS230S0100000_21(this, 122));
                }
            }
        }
        // In the record flow this component registers itself as the record adapter's scene
        // listener.
        if (this.atName.isRecordFlow) {
            RecordPageComponents recordAdapterApi2 = getRecordAdapterApi();
            if (recordAdapterApi2 != null) {
                recordAdapterApi2.setSceneListener(this);
            }
        }
        // Tracking starts only when the beauty first-frame experiment config is enabled and the
        // camera permission is granted.
        if (((AddETBeautyFFDExperimentConfig) BeautyExperimentHolder.CONFIG.getValue()).enable
                && PermissionChecker3.hasPermission("android.permission.CAMERA")) {
            startBeautyTracking();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bag holding the pipeline subscriptions added by the two subscribe methods.
        this.disposables.clear();
    }

    /**
     * Used when the enabled supplier returns false; it merges first-frame times, the composing
     * flag and the record state's live state, which is converted to an observable bound to this
     * component, through PairCombiner, and keeps only results that pass LiveStatePredicate.
     */
    private final void subscribeComposeFirstFrame() {
        Long l = this.startTime;
        if (l != null) {
            long longValue = l;
            ObservableWrapper4 firstFrameTimes = new ObservableWrapper4<>(this.firstFrameTimeSubject);
            FilteredObservable filtered = Observable4.combineLatest(firstFrameTimes, new ObservableWrapper4<>(this.composingSubject),
                    LiveDataRx.toObservable(getRecordState().getLiveState(), this), PairCombiner.INSTANCE)
                    .filter(LiveStatePredicate.INSTANCE);
            DisposableBag disposableBag = this.disposables;
            // Same hand-off as the camera path, but with a different mode argument to the
            // subscriber.
            DisposeHandle handle = new ObservableSubscriber<>(filtered).subscribe(new AfS8S0100100_21(longValue, this, 1));
            DisposableUtils.addTo(disposableBag, handle);
        }
    }

    private final void startBeautyTracking() {
        // Without startTime no observer or subscription is created at all.
        if (this.startTime != null) {
            getCameraApiComponent().getFirstFrameEvent().observe(this, new AObjectS230S0100000_21(this, 123));
            getRecordState().getLiveData().observe(this, new AObjectS230S0100000_21(this, 124));
            StickerApi stickerApiComponent = getStickerApiComponent();
            if (stickerApiComponent != null) {
                Observable4 pairStream = stickerApiComponent.getPairStream();
                if (pairStream != null) {
                    pairStream.subscribe(new AfS174S0100000_21(this, 12));
                }
            }
            // Supplier false gives the compose path with filter-state observation; supplier true
            // with the feature check enabled gives the ready-event and camera path; supplier true
            // with the check disabled subscribes neither pipeline.
            if (!this.atName.enabledSupplier.invoke().booleanValue()) {
                RecordPageComponents recordAdapterApi = getRecordAdapterApi();
                if (recordAdapterApi != null) {
                    LiveDataSourceAdapter filterState = recordAdapterApi.getFilterState();
                    if (filterState != null) {
                        filterState.observe(this, new AObjectS230S0100000_21(this, 126));
                    }
                }
                subscribeComposeFirstFrame();
            } else if (ShootFeatureCheckerFactory.create().isEnabled()) {
                this.readyEvent.observe(this, new AObjectS230S0100000_21(this, 125));
                subscribeCameraFirstFrame();
            }
        }
    }

    /**
     * The super constructor runs first, so getDiContainer() is usable when the delegates are
     * built; recordAdapterApi and stickerApiComponent are optional, while the camera component and
     * ShortVideoContext are required.
     */
    public LiveBeautyFirstFrameComponent(DiContainer diContainer, Function0<? extends RefreshableContent> function0, Function1<? super Boolean, String> function1, Long l, Function1<? super ViewModelBaseState, Unit> function12) {
        super(diContainer, function0, function1, function12);
        this.startTime = l;
        this.recordAdapterApiDelegate = DiProvider.optional(getDiContainer(), RecordPageComponents.class, null);
        this.stickerApiComponentDelegate = DiProvider.optional(getDiContainer(), EffectPanelView.class, null);
        this.cameraApiComponentDelegate = DiProvider.require(getDiContainer(), ScopeHolder.class, null);
        this.shortVideoContextDelegate = DiProvider.require(getDiContainer(), ShortVideoContext.class, null);
        this.composingSubject = BehaviorSubject2.createDefault(Boolean.FALSE);
        this.firstFrameTimeSubject = new BehaviorSubject2<>();
        this.disposables = new DisposableBag();
    }

    /**
     * Required dependency, so unlike the optional getters its result is used without a null check.
     */
    public final ScopeHolder getCameraApiComponent() {
        return (ScopeHolder) this.cameraApiComponentDelegate.getValue(this, PROPERTIES[2]);
    }
}
