/*
 * Interface that exposes the shared PdpV2StarterHolder instance as a constant.
 */
package app.ui;

public interface PdpV2StarterProvider {
   PdpV2StarterHolder HOLDER = PdpV2StarterHolder.INSTANCE;
}
