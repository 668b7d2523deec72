package app.ui;

/**
 * Base class for load-related events.
 */
public abstract class BaseLoadEvent {
    public final MixMallRequest loadParams;

    /**
     * Every load event keeps the request it stems from.
     */
    public BaseLoadEvent(MixMallRequest loadParams) {
        this.loadParams = loadParams;
    }
}
