package app.ui;

/**
 * Flags the component and logs when a low-memory event arrives.
 */
public final class MemoryEventListenerImpl implements MemoryEventListener {

    public final MixEditingMaterialComponent viewModel;

    public MemoryEventListenerImpl(MixEditingMaterialComponent mixEditingMaterialComponent) {
        this.viewModel = mixEditingMaterialComponent;
    }

    @Override
    public void onEvent(IssueReport issueReport) {
        // Any event sets the component's initialized flag, whatever the report contains, and then
        // logs.
        this.viewModel.initialized = true;
        this.viewModel.logInfo("isLowMemory");
    }

}
