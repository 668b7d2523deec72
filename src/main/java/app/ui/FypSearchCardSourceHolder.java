/*
 * Reads the config's source once, when the class first initializes, and keeps it.
 */
package app.ui;

public final class FypSearchCardSourceHolder {
    public static final String SOURCE;

    static {
        String unused = FypSearchCardSourceHolder.SOURCE;
        SOURCE = FypSearchCardConfigProvider.getSearchCardConfig().source;
    }
}
