package app.ui;

public final class FilterStatsHolder {
    /**
     * One cache shared by the process; VideoStatsListener raises its values on each stats update.
     */
    public static final BwProbeCache stats = new BwProbeCache();
}
