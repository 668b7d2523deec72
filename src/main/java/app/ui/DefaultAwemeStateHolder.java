/*
 * Shared singleton holder with no item, no cell and prefetched set to false.
 */
package app.ui;

public final class DefaultAwemeStateHolder extends AwemeStateHolder {
    public static final DefaultAwemeStateHolder INSTANCE = new DefaultAwemeStateHolder();

    public DefaultAwemeStateHolder() {
        super(null, false, null);
    }
}
