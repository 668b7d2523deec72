package app.ui;

/**
 * Base class for load request events.
 */
public abstract class LoadRequest2 {
    public final MixMallRequest loadParams;

    /**
     * Every load request carries the request parameters it was created with.
     */
    public LoadRequest2(MixMallRequest loadParams) {
        this.loadParams = loadParams;
    }
}
