package app.ui;

/**
 * Singleton instance of this class.
 */
public final class PerfOptInstanceHolder {
    /**
     * Built eagerly, so the first access to this class runs the constructor.
     */
    public static final PerfOptInstanceHolder instance = new PerfOptInstanceHolder();
}
