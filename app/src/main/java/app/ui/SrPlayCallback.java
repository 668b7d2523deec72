package app.ui;

public interface SrPlayCallback {
    // Called on completion when super resolution is not enabled
    void onCompletionWithoutSr();
    /**
     * i is always 0 when z is true; otherwise it holds the engine's fail reason, or 0 with no
     * engine.
     */
    void onSrResult(int i, boolean z);
}
