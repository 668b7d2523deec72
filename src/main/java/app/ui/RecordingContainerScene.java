/*
 * A recording-screen component that pulls its collaborators lazily from a DiContainer through
 * property delegates and ties live-streaming behavior to the camera lifecycle. onCreate may log
 * the shoot way and observe the live source, and it registers a configuration listener on the root
 * scene. When the live entry is enabled it also hooks bottom-tab changes and may dismiss the root
 * scene. Camera state callbacks toggle cameraReady, which ConfigurationChangeListener3 reads to
 * choose between a preview refresh and a surface update. Selected effects are republished through
 * effectEvent.
 */
package app.ui;

import Y.LiveSourceObserver;
import Y.PreviewRunnable;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.als.LiveEvent;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.scene.Scene;
import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.adaptation.BaseScreenAdaptScene;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ui.RecordSessionScene;
import com.ss.android.ugc.aweme.shortvideo.ui.TikTokCameraBaseGroupScene;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import cameraapi.ScopeHolder;

import kotlin.Pair;
import kotlin.text.a0;

import liveservice.AccountService;

public final class RecordingContainerScene extends BaseComponent2 implements ApiComponentSelf, DiContainerOwner {
    /**
     * Indices used by the getters: 0 shortVideoContext, 1 componentizationConfig, 2 rootScene, 3
     * surfaceSizeAdapter, 4 bottomTabApiComponent, 5 cameraApiComponent; a mismatched index would
     * hand the wrong metadata to getValue.
     */
    public static final DelegateProperty<Object>[] PROPERTIES;
    public static final int $stable = 8;
    /**
     * onCameraStateChanged sets this true on its first flag and false on its second; if both flags
     * arrive true in one call, it ends false.
     */
    public boolean cameraReady;
    public final DiContainer diContainer;
    /**
     * Each onEffectSelected pushes an (effect, index) pair here; getEffectEvent and
     * getEffectLiveEvent both return this same object.
     */
    public final MutableEvent<Pair<Effect, Integer>> effectEvent = new MutableEvent<>();
    /**
     * Delegates made with provideOrNull (config, root scene, surface handler, bottom tab) are
     * null-checked by their callers, while the provide ones (shortVideoContext,
     * cameraApiComponent) are used directly.
     */
    public final PropertyDelegate shortVideoContext;
    public final PropertyDelegate componentizationConfigProvider;
    public final PropertyDelegate rootScene;
    public final PropertyDelegate surfaceSizeAdapter;
    public final PropertyDelegate bottomTabApiComponent;
    public final PropertyDelegate cameraApiComponent;

    private final RecordFeatureFlag getComponentizationConfig() {
        return (RecordFeatureFlag) this.componentizationConfigProvider.getValue(this, PROPERTIES[1]);
    }

    private final TikTokCameraBaseGroupScene getRootScene() {
        return (TikTokCameraBaseGroupScene) this.rootScene.getValue(this, PROPERTIES[2]);
    }

    public final PreviewSurfaceHandler getSurfaceSizeAdapter() {
        return (PreviewSurfaceHandler) this.surfaceSizeAdapter.getValue(this, PROPERTIES[3]);
    }

    private final BottomTabApi getBottomTabComponent() {
        return (BottomTabApi) this.bottomTabApiComponent.getValue(this, PROPERTIES[4]);
    }

    public final ScopeHolder getCameraApiComponent() {
        return (ScopeHolder) this.cameraApiComponent.getValue(this, PROPERTIES[5]);
    }

    public final ShortVideoContext getShortVideoContext() {
        return (ShortVideoContext) this.shortVideoContext.getValue(this, PROPERTIES[0]);
    }

    @Override
    public ComponentMarker getApiComponent() {
        // The scene serves as its own API component, and getApiComponentSelf also returns this.
        getApiComponentSelf();
        return this;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    public ApiComponentSelf getApiComponentSelf() {
        return this;
    }

    public MutableEvent<Pair<Effect, Integer>> getEffectEvent() {
        return this.effectEvent;
    }

    @Override
    public LiveEvent getEffectLiveEvent() {
        return this.effectEvent;
    }

    public RecordingContainerScene(DiContainer container) {
        this.diContainer = container;
        // diContainer is assigned first because getDiContainer reads that field, so the delegates
        // built here would otherwise receive null.
        this.shortVideoContext = DiProvider.provide(getDiContainer(), ShortVideoContext.class, null);
        this.componentizationConfigProvider = DiProvider.provideOrNull(getDiContainer(), RecordFeatureFlag.class, null);
        this.rootScene = DiProvider.provideOrNull(getDiContainer(), TikTokCameraBaseGroupScene.class, null);
        this.surfaceSizeAdapter = DiProvider.provideOrNull(getDiContainer(), PreviewSurfaceHandler.class, null);
        this.bottomTabApiComponent = DiProvider.provideOrNull(getDiContainer(), BottomTabApi.class, null);
        this.cameraApiComponent = DiProvider.provide(getDiContainer(), ScopeHolder.class, null);
    }

    private final void applyShootWay() {
        TabAlertLogger.logTabAlertShow(getShortVideoContext().shootWay);
    }

    private final void observeLiveSource() {
        // The observer is bound to this scene's lifecycle through observe(this, ...), keyed on the
        // context's liveSourceParams.
        EffectHolder5.INSTANCE.getLiveSource(getShortVideoContext().liveSourceParams).observe(this, new LiveSourceObserver(this, 30));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A missing config counts as disabled, so shoot-way logging and live source observation
        // run only for a present config with enabled set.
        RecordFeatureFlag componentizationConfig = getComponentizationConfig();
        if (componentizationConfig != null && componentizationConfig.enabled) {
            applyShootWay();
            observeLiveSource();
        }
        TikTokCameraBaseGroupScene rootScene2 = getRootScene();
        if (rootScene2 != null) {
            // Installs the listener that later reads cameraReady; without a root scene,
            // configuration changes are not handled here.
            rootScene2.addOverlayListener(new ConfigurationChangeListener3(this));
        }
        ServiceManager instance = ServiceManager.get();
        // Everything below depends on the live outer service reporting its entry as enabled.
        if (instance.getService(ILiveOuterService.class).isLiveEntryEnabled()) {
            RecordToolbarProvider bottomTabComponent = getBottomTabComponent();
            if (bottomTabComponent != null) {
                LiveDataSourceAdapter bottomTabIndexChangeEvent = bottomTabComponent.getBottomTabIndexChangeEvent();
                if (bottomTabIndexChangeEvent != null) {
                    // Tab index changes go to the shared LiveTitleObserver singleton, which
                    // forwards the tab value to the live service.
                    bottomTabIndexChangeEvent.observe(this, LiveTitleObserver.INSTANCE);
                }
            }
            // An empty or null liveSourceParams skips the a0.LJJIIJZLJL check entirely; the root
            // scene is dismissed only when that check passes for "live_end_page".
            if (!TextUtils.isEmpty(getShortVideoContext().liveSourceParams)
                    && a0.LJJIIJZLJL(getShortVideoContext().liveSourceParams, "live_end_page", false)) {
                TikTokCameraBaseGroupScene rootScene3 = getRootScene();
                if (rootScene3 != null) {
                    dismissTranslucentScene(rootScene3);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RecordFeatureFlag componentizationConfig = getComponentizationConfig();
        // Uses the same gate as onCreate, so live effect state is cleared and the live bridge
        // reset only when the config is present and enabled.
        if (componentizationConfig != null && componentizationConfig.enabled) {
            EffectHolder5.INSTANCE.clear();
            LiveMarker3 liveMarker = AccountService.liveMarker;
            LiveManagerHelper.resetLive();
        }
    }

    @Override
    public void onCameraStateChanged(boolean isRecording, boolean isFinished) {
        // The two flags are checked independently, so one call can run the start branch and then
        // the finish branch.
        if (isRecording) {
            updatePreviewView();
            if (PreviewLiveCenterGoLive.isEnabled()) {
                RecordSessionScene rootScene2 = getRootScene();
                if (rootScene2 != null) {
                    // Under PreviewLiveCenterGoLive, the root scene's recording field is set
                    // opposite to the camera event: cleared on start and set on finish.
                    rootScene2.recording = false;
                }
            }
            this.cameraReady = true;
        }
        if (isFinished) {
            if (PreviewLiveCenterGoLive.isEnabled()) {
                RecordSessionScene rootScene3 = getRootScene();
                if (rootScene3 != null) {
                    rootScene3.recording = true;
                }
            }
            if (StartupGate2.isEnabled()) {
                // The activity is resolved from the context twice and each lookup is null-checked
                // separately; the requested orientation is set to -1 first and then to 13.
                Activity findActivity = TuxDialogHelper.findActivity(ObjectContainerBuilderKt.getContext(this));
                if (findActivity != null) {
                    findActivity.setRequestedOrientation(-1);
                }
                Activity findActivity2 = TuxDialogHelper.findActivity(ObjectContainerBuilderKt.getContext(this));
                if (findActivity2 != null) {
                    findActivity2.setRequestedOrientation(13);
                }
            }
            // After finishing, the preview view is reset to alpha 1 and scale 1, then LLLLLJIL
            // runs on the root scene when one is present.
            View previewView = getCameraApiComponent().getPreviewView();
            ViewUtils5.setAlpha(previewView, 1.0f);
            ViewUtils5.setScale(previewView, 1.0f);
            BaseScreenAdaptScene<?> rootScene4 = getRootScene();
            if (rootScene4 != null) {
                rootScene4.LLLLLJIL();
            }
            this.cameraReady = false;
        }
    }

    @Override
    public void onEffectSelected(Effect effect, int i) {
        // The index is boxed into the pair's second slot, so observers receive the effect and its
        // index together.
        this.effectEvent.send(new Pair<>(effect, Integer.valueOf(i)));
    }

    public final void updatePreviewView() {
        // Called from the recording-start branch and from ConfigurationChangeListener3; the
        // preview view is fetched fresh from the camera API component each time and handed to
        // HandlerHook.viewPost with a PreviewRunnable.
        View previewView = getCameraApiComponent().getPreviewView();
        HandlerHook.viewPost(previewView, new PreviewRunnable(previewView, this, 6));
    }

    public final void dismissTranslucentScene(Scene scene) {
        NavigationScene findNavigationScene = NavigationUtils2.findNavigationScene(scene);
        // Acts only when a navigation scene is found and its LLLLLJIL check on this scene passes;
        // LLLILZ with FROM_TRANSLUCENT then runs before the navigation host, if any, dismisses the
        // scene.
        if (findNavigationScene != null && findNavigationScene.LLLLLJIL(scene)) {
            findNavigationScene.LLLILZ(scene, TranslucentTransition.FROM_TRANSLUCENT);
            NavigationHost2 findNavigationHost = FragmentManagerProvider.findNavigationHost(scene);
            if (findNavigationHost != null) {
                findNavigationHost.dismissScene(scene);
            }
        }
    }

    static {
        // The order here must match the PROPERTIES indices used by the getters.
        DelegateProperty[] properties = new DelegateProperty[6];
        properties[0] = new DelegatePropertyRef(RecordingContainerScene.class, "shortVideoContext",
                "getShortVideoContext()Lcom/ss/android/ugc/aweme/shortvideo/ShortVideoContext;", 0);
        properties[1] = new DelegatePropertyRef(RecordingContainerScene.class, "componentizationConfig",
                "getComponentizationConfig()Lcom/ss/android/ugc/aweme/shortvideo/ui/RecordContainerComponentizationConfig;", 0);
        properties[2] = new DelegatePropertyRef(RecordingContainerScene.class, "rootScene",
                "getRootScene()Lcom/ss/android/ugc/aweme/shortvideo/ui/TikTokCameraBaseGroupScene;", 0);
        properties[3] = new DelegatePropertyRef(RecordingContainerScene.class, "surfaceSizeAdapter",
                "getSurfaceSizeAdapter()Lcom/ss/android/ugc/aweme/utils/SurfaceSizeAdapter;", 0);
        properties[4] = new DelegatePropertyRef(RecordingContainerScene.class, "bottomTabApiComponent",
                "getBottomTabApiComponent()Lcom/ss/android/ugc/gamora/recorder/bottom/BottomTabApiComponent;", 0);
        properties[5] = new DelegatePropertyRef(RecordingContainerScene.class, "cameraApiComponent",
                "getCameraApiComponent()Lcom/bytedance/creativex/recorder/camera/api/TikTokCameraApiComponent;", 0);
        PROPERTIES = properties;
    }
}
