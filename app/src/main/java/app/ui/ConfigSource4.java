/*
 * Exposes one config getter; the slot providers here implement it, some returning null.
 */
package app.ui;

public interface ConfigSource4 {

    MarkerInterfaceA getConfig();
}
