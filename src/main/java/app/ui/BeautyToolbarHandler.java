/*
 * Toolbar handler for the beauty intent: it pulls SocialBeautyApiComponent from the DI container,
 * exposes that component's beauty state as its own state, and forwards actions to
 * ToolbarActionHelper and reset to the component.
 */
package app.ui;

public final class BeautyToolbarHandler implements ToolbarItemHandler<BeautyToggleIntent>, DiContainerOwner {

    public static final KProperty<Object>[] $$delegatedProperties;

    static {
        // One-entry property table; index 0 names beautyComponent and is the key passed to the
        // delegate's getValue.
        KProperty[] properties = new KProperty[1];
        PropertyReference beautyComponentProperty = new PropertyReference(BeautyToolbarHandler.class, "beautyComponent", "getBeautyComponent()Lcom/ss/android/ugc/aweme/social/creation/record/launch/component/SocialBeautyApiComponent;", 0);
        Reflection.factory.getClass();
        properties[0] = beautyComponentProperty;
        $$delegatedProperties = properties;
    }

    public final DiContainer diContainer;
    public final PropertyDelegate3 beautyComponentDelegate;
    public final ValueHolder7<ToolbarBeautyState> state;

    public BeautyToolbarHandler(DiContainer diContainer) {
        this.diContainer = diContainer;
        PropertyDelegate3 lazy = DiProvider.provide(diContainer, SocialBeautyApiComponent.class, null);
        this.beautyComponentDelegate = lazy;
        // The component is read during construction, so the container must already provide
        // SocialBeautyApiComponent at this point; its beauty state holder is stored for getState.
        ValueHolder7<ToolbarBeautyState> beautyState = ((SocialBeautyApiComponent)lazy.getValue(this, $$delegatedProperties[0])).getBeautyState();
        this.state = beautyState;
    }

    @Override
    public void handleAction(ToolbarAction toolbarAction) {
        ToolbarActionHelper.dispatchAction(this, toolbarAction);
    }

    /**
     * Reset is delegated entirely to the beauty component.
     */
    @Override
    public void reset() {
        ((SocialBeautyApiComponent)this.beautyComponentDelegate.getValue(this, $$delegatedProperties[0])).reset();
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public ValueState getState() {
        return this.state;
    }
}
