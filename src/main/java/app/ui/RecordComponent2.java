/*
 * Recording component that gets its collaborators from a DiContainer through property delegates
 * and wires them together in onCreate. The camera, record control and video context come from
 * lazyInject; the sticker panel and gesture API come from lazyInjectOrNull, and the gesture API is
 * null-checked where it is used. Each getter reads its delegate with the KProperty at a fixed
 * index of the static PROPERTIES table. onCreate registers the full-record handler behind a
 * feature flag, observes record, countdown, capture, mode, flash and gesture events through
 * ObserverAdapter, restores stitch parameters for retakes, sets the initial record phase, and
 * installs the pinch listener.
 */
package app.ui;

import lambdas.ObserverAdapter;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.PdpSectionBinder;

import app.effect.panel.EffectPanelView;

public final class RecordComponent2 extends BaseComponent2 implements FilterApiComponent, DiContainerOwner {
    /**
     * Five entries in the order camera, record control, sticker, gesture, video context; each
     * getter passes its own index, 0 to 4, to getValue.
     */
    public static final KProperty<Object>[] PROPERTIES;
    public final DiContainer diContainer;
    public final PropertyDelegate cameraApiDelegate;
    public final PropertyDelegate recordControlApi;
    public final PropertyDelegate stickerApiComponent;
    public final PropertyDelegate gestureApiComponent;
    public final PropertyDelegate shortVideoContext;
    /**
     * Points at this instance, so getApiComponent returns the component itself typed as
     * FilterApiComponent.
     */
    public final FilterApiComponent selfApiComponent;
    public final int timeoutMs;

    @Override
    public ComponentMarker getApiComponent() {
        return getSelfApiComponent();
    }

    public FilterApiComponent getSelfApiComponent() {
        return this.selfApiComponent;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    public RecordComponent2(DiContainer diContainer) {
        // The container is assigned first because each inject call below reads it back through
        // getDiContainer.
        this.diContainer = diContainer;
        this.selfApiComponent = this;
        this.timeoutMs = 15000;
        this.cameraApiDelegate = DiProvider.lazyInject(getDiContainer(), LiveCameraApi.class, null);
        this.recordControlApi = DiProvider.lazyInject(getDiContainer(), PdpSectionBinder.class, null);
        this.stickerApiComponent = DiProvider.lazyInjectOrNull(getDiContainer(), EffectPanelView.class, null);
        this.gestureApiComponent = DiProvider.lazyInjectOrNull(getDiContainer(), GestureApi.class, null);
        this.shortVideoContext = DiProvider.lazyInject(getDiContainer(), ShortVideoContext.class, null);
    }

    public final LiveCameraApi getCameraApiComponent() {
        return (LiveCameraApi) this.cameraApiDelegate.getValue(this, PROPERTIES[0]);
    }

    public final PdpSectionBinder getRecordControlApi() {
        return (PdpSectionBinder) this.recordControlApi.getValue(this, PROPERTIES[1]);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The handler is registered under RecordSceneKey only when RecordFeatureFlags reports
        // enabled; the raw Class cast is needed because registerHandler takes Class<Object>.
        if (RecordFeatureFlags.isEnabled()) {
            getRecordControlApi().registerHandler(
                (Class<Object>) (Class) RecordSceneKey.class,
                new FullRecordHandler(this)
            );
        }
        getRecordControlApi().getRecordStartEvent().observe(this, new ObserverAdapter(this, 140));
        getRecordControlApi().getCountdownEvent().observe(this, new ObserverAdapter(this, 141));
        getCameraApiComponent().getCaptureEvent().observe(this, new ObserverAdapter(this, 142));
        // For retakes, stitch params saved on the stitch model are copied back into the context.
        // The model and its params are each null-checked, so a missing one skips the copy.
        if (getShortVideoContext().cameraComponentModel.isRetakeMode && getShortVideoContext().getStitchModel() != null && getShortVideoContext().getStitchModel().stitchParams != null) {
            getShortVideoContext().setStitchParams(getShortVideoContext().getStitchModel().stitchParams);
        }
        MusicSelectionEvent button;
        // The initial phase is built from the stitch clip when stitch mode has one; otherwise it
        // is built from the recorded segments and the camera mode.
        if (getShortVideoContext().isStitchMode() && getShortVideoContext().stitchContext.stitchClip != null) {
            button = MusicSelectionEvent.createWithStitch(
                getShortVideoContext().getSegments(),
                getShortVideoContext().getCameraMode(),
                getShortVideoContext().stitchContext.stitchClip
            );
        } else {
            RecordSegmentList segments = getShortVideoContext().getSegments();
            button = MusicSelectionEvent.createFromSegments(
                getShortVideoContext().getCameraMode(),
                segments,
                true
            );
        }
        getRecordControlApi().setPhase(button);
        // For drafts, recording is re-allowed only when shootMode is one of the six listed values;
        // for example 17 matches and 18 does not, and any other mode leaves the setting as it was.
        if (getShortVideoContext().mIsFromDraft) {
            ShortVideoContext shortVideoContext1 = getShortVideoContext();
            boolean isActive = ListUtils9.listOf(new Integer[]{15, 24, 17, 16, 20, 23}).contains(shortVideoContext1.shootMode);
            if (isActive) {
                getRecordControlApi().setRecordAllowed(true, false, true);
            }
        }
        getRecordControlApi().getModeEvent().observe(this, new ObserverAdapter(this, 143));
        getRecordControlApi().getFlashEvent().observe(this, new ObserverAdapter(this, 144));
        // Without a gesture component, no pinch listener and no gesture event observer are
        // installed.
        GestureApi gestureApiComponent = getGestureApiComponent();
        if (gestureApiComponent != null) {
            gestureApiComponent.setScaleListener(new PinchRecordListener(this));
        }
        GestureApi gestureApiComponent2 = getGestureApiComponent();
        if (gestureApiComponent2 != null) {
            LiveEvent<GestureEvent> gestureEvent = gestureApiComponent2.getGestureEvent();
            // getGestureEvent may itself return null, so the observer is attached only when both
            // the component and its event exist.
            if (gestureEvent != null) {
                gestureEvent.observe(this, new ObserverAdapter(this, 145));
            }
        }
    }

    /**
     * Backed by a lazyInjectOrNull delegate, so callers such as FullRecordHandler check the result
     * for null.
     */
    public final EffectPanelView getStickerApiComponent() {
        return (EffectPanelView) this.stickerApiComponent.getValue(this, PROPERTIES[2]);
    }

    private final GestureApi getGestureApiComponent() {
        return (GestureApi) this.gestureApiComponent.getValue(this, PROPERTIES[3]);
    }

    public final ShortVideoContext getShortVideoContext() {
        return (ShortVideoContext) this.shortVideoContext.getValue(this, PROPERTIES[4]);
    }

    static {
        // The getters look entries up by position, so reordering this array would pair a delegate
        // with the wrong property reference.
        KProperty[] kPropertyArr = new KProperty[5];
        kPropertyArr[0] = new PropertyReferenceImpl(
            RecordComponent2.class,
            "cameraApiComponent",
            "getCameraApiComponent()Lcom/bytedance/creativex/recorder/camera/api/CameraApiComponent;",
            0
        );
        kPropertyArr[1] = new PropertyReferenceImpl(
            RecordComponent2.class,
            "recordControlApi",
            "getRecordControlApi()Lcom/ss/android/ugc/aweme/shortvideo/recordcontrol/TikTokRecordControlApi;",
            0
        );
        kPropertyArr[2] = new PropertyReferenceImpl(
            RecordComponent2.class,
            "stickerApiComponent",
            "getStickerApiComponent()Lcom/ss/android/ugc/gamora/recorder/sticker/sticker_core/StickerApiComponent;",
            0
        );
        kPropertyArr[3] = new PropertyReferenceImpl(
            RecordComponent2.class,
            "gestureApiComponent",
            "getGestureApiComponent()Lcom/bytedance/creativex/recorder/gesture/api/GestureApiComponent;",
            0
        );
        kPropertyArr[4] = new PropertyReferenceImpl(
            RecordComponent2.class,
            "shortVideoContext",
            "getShortVideoContext()Lcom/ss/android/ugc/aweme/shortvideo/ShortVideoContext;",
            0
        );
        PROPERTIES = kPropertyArr;
    }
}
