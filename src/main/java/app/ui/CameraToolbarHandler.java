/*
 * Toolbar handler for the camera idle intent: its state is a fixed flow holding one
 * CameraToolbarIdleState, actions go through ToolbarActionHelper, and reset asks the
 * SocialCameraApiComponent from the DI container to refresh.
 */
package app.ui;

public class CameraToolbarHandler implements ToolbarItemHandler<CameraIdleIntent>, DiContainerOwner {

    public static final KProperty<Object>[] $$delegatedProperties;

    static {
        // Single property reference at index 0, used as the key when reading the camera component
        // delegate.
        KProperty[] properties = new KProperty[1];
        PropertyReference cameraComponentProperty = new PropertyReference(CameraToolbarHandler.class, "cameraComponent", "getCameraComponent()Lcom/ss/android/ugc/aweme/social/creation/record/launch/component/SocialCameraApiComponent;", 0);
        Reflection.factory.getClass();
        properties[0] = cameraComponentProperty;
        $$delegatedProperties = properties;
    }

    public final DiContainer diContainer;
    public final PropertyDelegate3 cameraComponentDelegate;
    public final Flow2 state;

    public CameraToolbarHandler(DiContainer diContainer) {
        this.diContainer = diContainer;
        // Only the delegate is obtained here; the component itself is first read in reset.
        cameraComponentDelegate = DiProvider.provide(diContainer, SocialCameraApiComponent.class, null);
        // The underlying state flow is not kept in a field, so this handler never updates its
        // state.
        state = FlowUtils.toFlow(
            StateFlowSymbols.of(new CameraToolbarIdleState()));
    }

    @Override
    public final void handleAction(ToolbarAction toolbarAction) {
        ToolbarActionHelper.dispatchAction(this, toolbarAction);
    }

    @Override
    public final void reset() {
        ((SocialCameraApiComponent)
            cameraComponentDelegate.getValue(this, $$delegatedProperties[0])).refresh();
    }

    @Override
    public final DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public final ValueState<CameraToolbarIdleState> getState() {
        return state;
    }
}
