package app.ui;

/**
 * Load event that carries only its request.
 */
public final class LoadSkippedEvent extends BaseLoadEvent {
    /**
     * Carries nothing beyond the request it refers to.
     */
    public LoadSkippedEvent(MixMallRequest loadParams) {
        super(loadParams);
    }
}
