package app.ui;

/**
 * Holds the shared gift download reporter.
 */
public final class GiftReporterHolder {
    /**
     * One reporter is created when the class loads and is shared by every use of REPORTER.
     */
    public static final GiftReporter2 REPORTER = new GiftReporter2();
}
