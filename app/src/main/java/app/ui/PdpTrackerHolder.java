/*
 * Exposes a single shared instance through INSTANCE and declares nothing else.
 */
package app.ui;

public final class PdpTrackerHolder {

    public static final PdpTrackerHolder INSTANCE = new PdpTrackerHolder();
}
