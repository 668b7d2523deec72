/*
 * Exposes a single shared instance through INSTANCE and declares nothing else.
 */
package app.ui;

public final class PdpUrlHelper {

    public static final PdpUrlHelper INSTANCE = new PdpUrlHelper();
}
