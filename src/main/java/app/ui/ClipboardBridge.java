package app.ui;

/**
 * Holds a runtime and the API registry read from it once at construction.
 */
public final class ClipboardBridge {
    public final ApiRegistry apiRegistry;
    public final ModuleRegistry2 runtime;

    public ClipboardBridge(ModuleRegistry2 runtime){
        this.runtime = runtime;
        this.apiRegistry = runtime.apiRegistry;
    }
}
