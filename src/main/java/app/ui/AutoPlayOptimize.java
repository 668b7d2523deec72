package app.ui;

public final class AutoPlayOptimize {
    /**
     * Holds an instance, not the flag; it is created before the lookup below.
     */
    public static final AutoPlayOptimize autoPlayOptimize = new AutoPlayOptimize();

    static {
        // The value is read once at class load but not kept.
        ExperimentManager.getInstance().getIntValue(31744, 0, "auto_play_optimize", true);
    }
}
