/*
 * Component that turns the speed-related recording controls off and back on, and watches the
 * camera layout state. Its collaborators come lazily from the dependency container through
 * PropertyDelegate fields. Each one is read through a private getter paired with an entry of
 * PROPERTIES. onCreate subscribes to the layout state, and the subscription is held in
 * disposableBag until onDestroy disposes it. exitSpeedMode hides the split-shoot tab and the
 * bottom tab, removes the green screen listener, remembers the current speed mode in
 * savedSpeedMode and forces NORMAL. enterSpeedMode undoes these steps and restores the remembered
 * mode.
 */
package app.ui;

import X._03s5;
import X._18oh;
import X._18oo;
import Y.AfS174S0100000_21;

import androidx.lifecycle.LiveDataReactiveStreams;

import p2l.InteractionMode;

public final class CameraLayoutCompatibilityComponent extends BaseComponent2 implements ComponentApiI2, DiContainerOwner {

    /**
     * Container from which every delegate below is resolved. getDiContainer returns this field, so
     * the constructor must assign it before it creates the delegates.
     */
    public final DiContainer diContainer;
    /**
     * Always this instance; both getSelfApiComponent and getApiComponent return it.
     */
    public final ComponentApiI2 selfApiComponent;
    /**
     * Lazily resolved delegates. The split-shoot, green screen, toolbar, bottom tab and SVC panel
     * components are injected as optional, so each use checks its getter's result for null.
     */
    public final PropertyDelegate splitShootComponent;
    public final PropertyDelegate recordGreenScreenUIComponent;
    /**
     * Injected with inject rather than injectOptional, and the getter's result is dereferenced
     * with no null check.
     */
    public final PropertyDelegate recordAdapterApi;
    public final PropertyDelegate toolbarApi;
    public final PropertyDelegate bottomTabApiComponent;
    public final PropertyDelegate svcBottomAndPanelApiComponent;
    /**
     * Required in the same way as recordAdapterApi; onCreate reads its layout state directly.
     */
    public final PropertyDelegate layoutStateComponent;
    /**
     * Collects the subscriptions made in onCreate so that onDestroy can dispose them together.
     */
    public final DisposableBag disposableBag;
    /**
     * Speed mode captured by exitSpeedMode and reapplied by enterSpeedMode. It stays null until an
     * exit finds a RecordToolbarView, and it is never cleared after being restored.
     */
    public InteractionMode savedSpeedMode;

    public static final _18oo<Object>[] PROPERTIES;
    public static final ConstantsHolder14 COMPANION;
    public static final int PROPERTY_COUNT = 8;

    static {
        // One property descriptor per delegate. Each getter relies on its array index, for example
        // index 6 for layoutStateComponent, so reordering entries here means updating the matching
        // getter.
        _18oo[] props = new _18oo[7];
        _18oh splitShootProp = new _18oh(CameraLayoutCompatibilityComponent.class,
                "splitShootComponent", "getSplitShootComponent()Lcom/ss/android/ugc/gamora/recorder/splitshoot/SplitShootApiComponent;", 0);
        props[0] = splitShootProp;
        props[1] = new _18oh(CameraLayoutCompatibilityComponent.class,
                "recordGreenScreenUIComponent", "getRecordGreenScreenUIComponent()Lcom/ss/android/ugc/gamora/recorder/greenscreen/RecordGreenScreenUIApi;", 0);
        props[2] = new _18oh(CameraLayoutCompatibilityComponent.class,
                "recordAdapterApi", "getRecordAdapterApi()Lcom/ss/android/ugc/aweme/shortvideo/adapter/RecordAdapterApi;", 0);
        props[3] = new _18oh(CameraLayoutCompatibilityComponent.class,
                "toolbarApi", "getToolbarApi()Lcom/ss/android/ugc/gamora/recorder/toolbar/refactory/ToolbarApiComponent;", 0);
        props[4] = new _18oh(CameraLayoutCompatibilityComponent.class,
                "bottomTabApiComponent", "getBottomTabApiComponent()Lcom/ss/android/ugc/gamora/recorder/bottom/BottomTabApiComponent;", 0);
        props[5] = new _18oh(CameraLayoutCompatibilityComponent.class,
                "svcBottomAndPanelApiComponent", "getSvcBottomAndPanelApiComponent()Lcom/ss/android/ugc/gamora/recorder/voicechange/slideslip/SVCBottomAndPanelApiComponent;", 0);
        props[6] = new _18oh(CameraLayoutCompatibilityComponent.class,
                "layoutStateComponent", "getLayoutStateComponent()Lcom/ss/android/ugc/gamora/recorder/layout/CameraLayoutStateApiComponent;", 0);
        PROPERTIES = props;
        COMPANION = new ConstantsHolder14();
    }

    public CameraLayoutCompatibilityComponent(DiContainer diContainer) {
        this.diContainer = diContainer;
        // getDiContainer() reads the field assigned on the line above, so the order of these two
        // lines matters.
        this.splitShootComponent = DiProvider.injectOptional(getDiContainer(), SplitShootApiComponent.class, null);
        this.recordGreenScreenUIComponent = DiProvider.injectOptional(getDiContainer(), RecordGreenScreenUIApi.class, null);
        this.recordAdapterApi = DiProvider.inject(getDiContainer(), RecordAdapterApi.class, null);
        this.toolbarApi = DiProvider.injectOptional(getDiContainer(), ToolbarApiComponent.class, null);
        this.bottomTabApiComponent = DiProvider.injectOptional(getDiContainer(), BottomTabApiComponent.class, null);
        this.svcBottomAndPanelApiComponent = DiProvider.injectOptional(getDiContainer(), SVCBottomAndPanelApiComponent.class, null);
        this.layoutStateComponent = DiProvider.inject(getDiContainer(), CameraLayoutStateApiComponent.class, null);
        this.selfApiComponent = this;
        this.disposableBag = new DisposableBag();
    }

    private CameraLayoutStateApiComponent getLayoutStateComponent() {
        // Resolves through the delegate using descriptor 6, which must stay in step with the order
        // in the static block.
        return (CameraLayoutStateApiComponent) layoutStateComponent.getValue(this, PROPERTIES[6]);
    }

    private RecordAdapterApi getRecordAdapterApi() {
        return (RecordAdapterApi) recordAdapterApi.getValue(this, PROPERTIES[2]);
    }

    private ToolbarApiComponent getToolbarApi() {
        return (ToolbarApiComponent) toolbarApi.getValue(this, PROPERTIES[3]);
    }

    private SVCBottomAndPanelApiComponent getSvcBottomAndPanelApiComponent() {
        return (SVCBottomAndPanelApiComponent) svcBottomAndPanelApiComponent.getValue(this, PROPERTIES[5]);
    }

    private RecordGreenScreenUIApi getRecordGreenScreenUIComponent() {
        return (RecordGreenScreenUIApi) recordGreenScreenUIComponent.getValue(this, PROPERTIES[1]);
    }

    private BottomTabApiComponent getBottomTabApiComponent() {
        return (BottomTabApiComponent) bottomTabApiComponent.getValue(this, PROPERTIES[4]);
    }

    private SplitShootApiComponent getSplitShootComponent() {
        return (SplitShootApiComponent) splitShootComponent.getValue(this, PROPERTIES[0]);
    }

    // 隐藏BTab
    @Override
    public void onHideBottomTab() {
        BottomTabApiComponent bottomTabApi = getBottomTabApiComponent();
        if (bottomTabApi != null) {
            bottomTabApi.showBottomTab(false);
        }
    }

    public ComponentApiI2 getSelfApiComponent() {
        return selfApiComponent;
    }

    @Override
    public ComponentMarker getApiComponent() {
        return selfApiComponent;
    }

    @Override
    public DiContainer getDiContainer() {
        return diContainer;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        SlideSlipLogKt.logSlideSlip("CameraLayoutCompatibilityComponent", "onCreate");
        // Turns the layout-state LiveData into a stream, with this component as lifecycle owner.
        // Each state maps to true unless it is a ToolbarStateDisabled, and only changes pass on,
        // so repeated equal values reach the subscriber once.
        _03s5 ds = Observable4
                .fromPublisher(LiveDataReactiveStreams.toPublisher(this, getLayoutStateComponent().getLayoutState()))
                .map(NonStateFilter.INSTANCE)
                .distinctUntilChanged()
                .subscribe(new AfS174S0100000_21(this, 59));
        // Kept in disposableBag, which onDestroy disposes after the superclass teardown.
        disposableBag.add(ds);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposableBag.dispose();
    }

    /**
     * Steps run in a fixed order: the split-shoot tab is made unclickable before it is hidden,
     * then the bottom tab is hidden and the LAYOUT_ON green screen listener is removed.
     */
    public final void exitSpeedMode() {
        SplitShootApiComponent splitShootComponent = getSplitShootComponent();
        if (splitShootComponent != null) {
            splitShootComponent.setTabClickable(false);
        }
        SplitShootApiComponent splitShootComponent2 = getSplitShootComponent();
        if (splitShootComponent2 != null) {
            splitShootComponent2.setTabVisible(false);
        }
        BottomTabApiComponent bottomTabApi = getBottomTabApiComponent();
        if (bottomTabApi != null) {
            bottomTabApi.showBottomTab(false);
        }

        RecordGreenScreenUIApi greenScreenUiApi = getRecordGreenScreenUIComponent();
        if (greenScreenUiApi != null) {
            greenScreenUiApi.removeListener(LayoutEventKey.LAYOUT_ON);
        }

        // The timer state's current value picks the path. A RecordToolbarView gets its mode saved
        // and reset; otherwise only the toolbar controller's speed entrance is turned off, and
        // savedSpeedMode keeps whatever an earlier call stored.
        RecordToolbarView recordToolbarView = (RecordToolbarView) getRecordAdapterApi().getTimerState().getCurrent();
        if (recordToolbarView != null) {
            InteractionMode curMode = (InteractionMode) recordToolbarView.getSpeedModeData().getValue();
            // Saved before the reset to NORMAL, so a non-NORMAL mode the user had chosen is
            // reapplied on the next enterSpeedMode.
            this.savedSpeedMode = curMode;
            recordToolbarView.setSpeedMode(InteractionMode.NORMAL);
            recordToolbarView.setSpeedEntranceEnabled(false, LayoutChangeSource.LAYOUT_ON);
        } else {
            ToolbarApiComponent toolbarApi = getToolbarApi();
            if (toolbarApi != null) {
                ToolbarDataManager controller = toolbarApi.getController();
                if (controller != null) {
                    ComponentBinder5.setEntranceEnabled(controller, EntranceType5.SPEED, false);
                }
            }
        }

        SVCBottomAndPanelApiComponent svcBottomAndPanelApiComponent = getSvcBottomAndPanelApiComponent();
        if (svcBottomAndPanelApiComponent != null) {
            // Clearing the selected panel has no counterpart in enterSpeedMode.
            svcBottomAndPanelApiComponent.setSelectedPanel("");
        }
    }

    /**
     * Mirror of exitSpeedMode: the tab is made visible before it is made clickable, then the
     * bottom tab is shown and the LAYOUT_ON listener is added again.
     */
    public final void enterSpeedMode() {
        SplitShootApiComponent splitShootComponent = getSplitShootComponent();
        if (splitShootComponent != null) {
            splitShootComponent.setTabVisible(true);
        }
        SplitShootApiComponent splitShootComponent2 = getSplitShootComponent();
        if (splitShootComponent2 != null) {
            splitShootComponent2.setTabClickable(true);
        }
        BottomTabApiComponent bottomTabApi = getBottomTabApiComponent();
        if (bottomTabApi != null) {
            bottomTabApi.showBottomTab(true);
        }

        RecordGreenScreenUIApi greenScreenUiApi = getRecordGreenScreenUIComponent();
        if (greenScreenUiApi != null) {
            greenScreenUiApi.addListener(LayoutEventKey.LAYOUT_ON);
        }

        RecordToolbarView recordToolbarView = (RecordToolbarView) getRecordAdapterApi().getTimerState().getCurrent();
        if (recordToolbarView != null) {
            // The entrance is re-enabled before the saved mode is applied. If no exit ever saved a
            // mode, the toolbar keeps its current mode.
            recordToolbarView.setSpeedEntranceEnabled(true, LayoutChangeSource.LAYOUT_ON);
            InteractionMode it = this.savedSpeedMode;
            if (it != null) {
                recordToolbarView.setSpeedMode(it);
            }
        } else {
            ToolbarApiComponent toolbarApi = getToolbarApi();
            if (toolbarApi != null) {
                ToolbarDataManager controller = toolbarApi.getController();
                if (controller != null) {
                    ComponentBinder5.setEntranceEnabled(controller, EntranceType5.SPEED, true);
                }
            }
        }
    }
}
