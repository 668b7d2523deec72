/*
 * Wires record-screen dependencies from a DI container. The constructor keeps the BackComponent
 * delegate as a field for later reads. It fetches the TabConfigurationSource right away so that
 * the source's tabState flow can be wrapped in a MappedFlow7, which also receives this object.
 */
package app.ui;

public final class RecordComponents implements DiContainerOwner {
    public static final PropertyRef<Object>[] $$delegatedProperties;
    public final DiContainer diContainer;
    public final PropertyDelegate3 backComponentDelegate;
    public final MappedFlow7 tabFlow;

    static {
        $$delegatedProperties = new PropertyRef[] { new PropertyRefImpl(RecordComponents.class, "backComponent", "getBackComponent()Lcom/ss/android/ugc/aweme/social/creation/record/back/BackComponent;", 0), new PropertyRefImpl(RecordComponents.class, "tabConfigs", "getTabConfigs()Lcom/ss/android/ugc/aweme/social/creation/record/viewmodel/tabs/TabConfigurationSource;", 0) };
    }

    public RecordComponents(final DiContainer diContainer) {
        super();
        // This is set before any delegate is created or read, so getDiContainer is already valid
        // during construction.
        this.diContainer = diContainer;
        this.backComponentDelegate = DiProvider.provide(diContainer, BackComponent.class, null);
        final Flow2 tabState = ((TabConfigurationSource) DiProvider.provide(diContainer, TabConfigurationSource.class, null).getValue(this, RecordComponents.$$delegatedProperties[1])).tabState;
        // The wrapper receives this object together with the int 0.
        this.tabFlow = new MappedFlow7(tabState, this, 0);
    }

    @Override
    public final DiContainer getDiContainer() {
        return diContainer;
    }
}
