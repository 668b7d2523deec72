/*
 * Exposes centerState, a flow of CenterViewState derived from the toolbar state and the tab state.
 * The constructor resolves a ToolbarApiComponent and a TabStateProvider from the DI container and
 * reads their state flows. It combines them through CenterUiStateFunction and turns the result
 * into a state flow on a main-dispatcher scope. That flow is seeded with a CenterViewState built
 * with null states. All of this runs once, during construction.
 */
package app.ui;

public final class CenterViewModelDelegate implements DiContainerOwner {
    public static final PropertyRef<Object>[] $$delegatedProperties;
    public final DiContainer diContainer;
    public final Flow2 centerState;

    static {
        $$delegatedProperties = new PropertyRef[] { new PropertyRefImpl(CenterViewModelDelegate.class, "toolbarComponent", "getToolbarComponent()Lcom/ss/android/ugc/aweme/social/creation/record/viewmodel/toolbar/ToolbarApiComponent;", 0), new PropertyRefImpl(CenterViewModelDelegate.class, "guideComponent", "getGuideComponent()Lcom/ss/android/ugc/aweme/social/creation/record/viewmodel/component/CameraGuideApi;", 0) };
    }

    public CenterViewModelDelegate(final DiContainer diContainer) {
        super();
        // This is assigned before any delegate is read, so getDiContainer already returns it when
        // getValue receives this.
        this.diContainer = diContainer;
        final PropertyDelegate3 provide = DiProvider.provide(diContainer, ToolbarApiComponent.class, null);
        final PropertyDelegate3 provide2 = DiProvider.provide(diContainer, TabStateProvider.class, null);
        // Index 0 is used for the toolbar delegate and index 1 for the tab delegate.
        final PropertyRef<Object>[] $$delegatedProperties = CenterViewModelDelegate.$$delegatedProperties;
        final FlowSource3<BasicToolbarState<ToolbarIntent>> state = ((ToolbarApiComponent) provide.getValue(this, $$delegatedProperties[0])).getState();
        final FlowSource3<ShareBaseSection> tabState = ((TabStateProvider) provide2.getValue(this, $$delegatedProperties[1])).getState();
        final CenterUiStateFunction centerUiStateFunction = new CenterUiStateFunction(null);
        final CombinedFlow combined = new CombinedFlow(state, tabState, centerUiStateFunction);
        final ScopeHolder mainScope = CoroutineScopeFactory2.create(Dispatchers2.MAIN);
        this.centerState = FlowUtils.stateIn(combined, mainScope, SharingModes.EAGERLY, new CenterViewState(null, null, 7));
    }

    @Override
    public final DiContainer getDiContainer() {
        return diContainer;
    }
}
