package app.ui;

/**
 * 持有共享的 StatsSnapshot 实例
 */
public final class StatsHolder {

    /**
     * One instance is created at class initialisation, and every user shares it.
     */
    public static final StatsSnapshot stats = new StatsSnapshot();
}
