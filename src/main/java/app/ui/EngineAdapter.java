package app.ui;

// Callback adapter holding the frame dispatcher
public final class EngineAdapter implements EngineCallback3 {
    public final FrameDispatcher4 engine;

    /**
     * Only stores the dispatcher, since the callback interface declares no methods.
     */
    public EngineAdapter(FrameDispatcher4 engine) {
        this.engine = engine;
    }
}
