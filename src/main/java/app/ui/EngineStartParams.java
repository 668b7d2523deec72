package app.ui;

/**
 * Parameter keys of the EngineStartState event.
 */
public final class EngineStartParams implements EventParams26 {
    /**
     * Key names for the engine_name and input parameters of the start event.
     */
    public final String engineNameKey;
    public final String inputKey;

    public EngineStartParams() {
        this.engineNameKey = "engine_name";
        this.inputKey = "input";
    }
}
