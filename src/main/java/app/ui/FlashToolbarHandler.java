/*
 * Toolbar handler for flash: it obtains the social camera component, the camera API and the front
 * flash API from the DI container, tracks whether flash is on in a boolean state flow, and derives
 * a ToolbarFlashState flow from it on the main dispatcher. Reset steps the flash to its next mode
 * on the front or back path, chosen by the draft flag, and publishes whether that mode is on.
 */
package app.ui;

public final class FlashToolbarHandler implements ToolbarItemHandler<FlashOffIntent>, DiContainerOwner {

    public static final KProperty<Object>[] $$delegatedProperties;

    static {
        // Property table indexes: 0 cameraComponent, 1 cameraApi, 2 frontFlashApi; reset reads
        // each delegate with the matching entry.
        KProperty[] properties = new KProperty[3];
        PropertyReference cameraComponentProperty = new PropertyReference(FlashToolbarHandler.class, "cameraComponent", "getCameraComponent()Lcom/ss/android/ugc/aweme/social/creation/record/launch/component/SocialCameraApiComponent;", 0);
        ReflectionFactory factory = Reflection.factory;
        factory.getClass();
        properties[0] = cameraComponentProperty;
        PropertyReference cameraApiProperty = new PropertyReference(FlashToolbarHandler.class, "cameraApi", "getCameraApi()Lcom/bytedance/creativex/recorder/camera/api/CameraApiComponent;", 0);
        factory.getClass();
        properties[1] = cameraApiProperty;
        PropertyReference frontFlashApiProperty = new PropertyReference(FlashToolbarHandler.class, "frontFlashApi", "getFrontFlashApi()Lcom/ss/android/ugc/gamora/recorder/frontflash/FrontFlashApiComponent;", 0);
        factory.getClass();
        properties[2] = frontFlashApiProperty;
        $$delegatedProperties = properties;
    }

    public final DiContainer diContainer;
    public final PropertyDelegate3 cameraComponentDelegate;
    public final PropertyDelegate3 cameraApiDelegate;
    public final PropertyDelegate3 frontFlashApiDelegate;
    public final StateFlow2 flashOnState;
    public final Flow2 state;

    public FlashToolbarHandler(DiContainer diContainer) {
        this.diContainer = diContainer;
        PropertyDelegate3 cameraComponent = DiProvider.provide(diContainer, SocialCameraApiComponent.class, null);
        this.cameraComponentDelegate = cameraComponent;
        PropertyDelegate3 cameraApi = DiProvider.provide(diContainer, CameraApiComponent.class, null);
        this.cameraApiDelegate = cameraApi;
        PropertyDelegate3 frontFlashApi = DiProvider.provide(diContainer, FrontFlashApiComponent.class, null);
        this.frontFlashApiDelegate = frontFlashApi;

        // A scope of its own on the main dispatcher, backing both the shared state and the
        // launched coroutine.
        CoroutineScope scope = CoroutineScopeFactory2.create(
            CoroutineDispatchers.mainDispatcher.plus(JobFactory.create()));
        this.flashOnState = StateFlowSymbols.of(Boolean.FALSE);
        IndexedFlow baseFlow = new IndexedFlow(this.flashOnState, 12);
        SharingStartedCompanion.instance.getClass();
        // stateIn holds ToolbarFlashState(false) until the mapped flow emits, and the DEFAULT
        // sharing policy decides when collection starts.
        this.state = FlowUtils.stateIn(
            baseFlow, scope, SharingStarted.DEFAULT, new ToolbarFlashState(false));

        // Launched last, after every field has been assigned.
        CoroutineLauncher6.launch(scope, null, null,
            new FlashToolbarLaunchLambda(this, null), 3);
    }

    @Override
    public void handleAction(ToolbarAction toolbarAction) {
        ToolbarActionHelper.dispatchAction(this, toolbarAction);
    }

    @Override
    public void reset() {
        boolean isOn = false;
        PropertyDelegate3 component = this.cameraComponentDelegate;
        KProperty<Object>[] props = this.$$delegatedProperties;

        // A draft-enabled value selects the front flash path; it is unboxed as a Boolean, so a
        // null value would throw NullPointerException.
        if (((Boolean)((SocialCameraApiComponent)component.getValue(this, props[0]))
                .observeDraftEnabled().getValue())) {
            // Front flash path
            FrontFlashApiComponent frontFlash = (FrontFlashApiComponent)this.frontFlashApiDelegate
                .getValue(this, props[2]);
            // The front flash component picks and applies its own next mode.
            int nextMode = frontFlash.getNextFlashMode();
            frontFlash.applyFlashMode(nextMode);
            if (nextMode != 0) isOn = true;
        } else {
            // Back flash path
            int nextMode = ((CameraApi)this.cameraApiDelegate
                .getValue(this, props[1])).getNextFlashMode();
            ((CameraApi)this.cameraApiDelegate.getValue(this, props[1]))
                .applyFlashMode(nextMode);
            ((FrontFlashApiComponent)this.frontFlashApiDelegate.getValue(this, props[2]))
                .setFlashMode(nextMode);
            // On the back path the camera API chooses and applies the mode, and the same value is
            // mirrored into the front flash component via setFlashMode; either path treats any
            // non-zero mode as on, so mode 2 gives true and mode 0 false.
            if (nextMode != 0) isOn = true;
        }
        // Published after the mode is applied, which drives the derived toolbar state.
        this.flashOnState.setValue(isOn);
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public ValueState<ToolbarFlashState> getState() {
        return state;
    }
}
