/*
 * Live shoot-mode view-model component that, on creation, observes bottom-tab index changes when
 * bottom tabs are enabled, and registers itself as the record page's scene listener in the record
 * flow. Its collaborators come from the DI container through lazy delegates keyed by PROPERTIES,
 * and each is resolved only on first access.
 */
package app.ui;

import Y.AObjectS230S0100000_21;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LiveShootModeComponent extends ViewModelBase {
    public static final PropertyRef<Object>[] PROPERTIES;
    public static final int STABILITY_FLAGS;
    /**
     * Field initializers run after the super constructor, so the DI container is available here;
     * the first two delegates are optional and may yield null, and the camera one is required.
     */
    public final LazyDelegate shootModeSwitchApiDelegate = DiProvider.optional(getDiContainer(), IBottomTabsController.class, null);
    public final LazyDelegate recordAdapterApiDelegate = DiProvider.optional(getDiContainer(), RecordPageComponents.class, null);
    public final LazyDelegate cameraApiComponentDelegate = DiProvider.require(getDiContainer(), LiveCameraApi.class, null);

    static {
        // Delegate keys: index 0 backs getBottomTabsController, 1 getRecordAdapterApi and 2
        // getCameraApiComponent; each getter must pass its own index.
        PropertyRef[] properties = new PropertyRef[3];
        properties[0] = new PropertyRefImpl(LiveShootModeComponent.class, "shootModeSwitchApiComponent",
                "getShootModeSwitchApiComponent()Lcom/ss/android/ugc/aweme/social/creation/record/bottom/ShootModeSwitchApiComponent;",
                0);
        properties[1] = new PropertyRefImpl(LiveShootModeComponent.class, "recordAdapterApi",
                "getRecordAdapterApi()Lcom/ss/android/ugc/aweme/shortvideo/adapter/RecordAdapterApi;", 0);
        properties[2] = new PropertyRefImpl(LiveShootModeComponent.class, "cameraApiComponent",
                "getCameraApiComponent()Lcom/bytedance/creativex/recorder/camera/api/CameraApiComponent;", 0);
        PROPERTIES = properties;
        STABILITY_FLAGS = 8;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Tab index changes are observed only when bottom tabs are enabled and both the optional
        // controller and its event exist.
        if (this.atName.bottomTabEnabled) {
            BottomTabComponent bottomTabComponent = getBottomTabsController();
            if (bottomTabComponent != null) {
                LiveDataSourceAdapter bottomTabIndexChangeEvent = bottomTabComponent.getBottomTabIndexChangeEvent();
                if (bottomTabIndexChangeEvent != null) {
                    bottomTabIndexChangeEvent.observe(this, new AObjectS230S0100000_21(this, 219));
                }
            }
        }
        // In the record flow this component registers itself as the record adapter's scene
        // listener, if that optional adapter exists.
        if (this.atName.isRecordFlow) {
            RecordPageComponents recordAdapterApi = getRecordAdapterApi();
            if (recordAdapterApi != null) {
                recordAdapterApi.setSceneListener(this);
            }
        }
    }

    private final RecordPageComponents getRecordAdapterApi() {
        return (RecordPageComponents) this.recordAdapterApiDelegate.getValue(this, PROPERTIES[1]);
    }

    private final IBottomTabsController getBottomTabsController() {
        return (IBottomTabsController) this.shootModeSwitchApiDelegate.getValue(this, PROPERTIES[0]);
    }

    /**
     * Required LiveCameraApi; onCreate does not touch it, so it is first resolved when a caller
     * asks for it.
     */
    public final LiveCameraApi getCameraApiComponent() {
        return (LiveCameraApi) this.cameraApiComponentDelegate.getValue(this, PROPERTIES[2]);
    }

    /**
     * Takes no start time and adds no state beyond the three lazy delegates.
     */
    public LiveShootModeComponent(DiContainer diContainer, Function0<? extends RefreshableContent> function0, Function1<? super Boolean, String> function1, Function1<? super ViewModelBaseState, Unit> function12) {
        super(diContainer, function0, function1, function12);
    }
}
