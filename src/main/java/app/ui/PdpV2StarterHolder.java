/*
 * Keeps one shared PdpV2Starter and a singleton holder in static fields.
 */
package app.ui;

public final class PdpV2StarterHolder {

    public static final PdpV2Starter starter = new PdpV2Starter();

    public static final PdpV2StarterHolder INSTANCE = new PdpV2StarterHolder();

    public static PdpV2Starter getStarter() {
        return starter;
    }
}
