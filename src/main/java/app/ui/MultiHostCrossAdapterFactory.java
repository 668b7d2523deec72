/*
 * Creates a LinkMicSessionApi trace named MultiHostCrossAdapter, tagged cohost_connection and
 * basic.
 */
package app.ui;

public final class MultiHostCrossAdapterFactory {
    public static LinkMicSessionApi create() {
        return LinkMicSessionApi.Companion.newTrace("MultiHostCrossAdapter", new String[]{"cohost_connection", "basic"});
    }
}
