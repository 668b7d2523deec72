/*
 * Callback type with one method, onBoot; BootState.bootListeners stores its instances.
 */
package app.ui;

public interface BootListener {
    void onBoot();
}
