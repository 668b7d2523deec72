/*
 * Empty holder type that InitConfig creates and ConfigApplier copies into DebugSwitch2.
 */
package app.ui;

public final class ConfigBundle {
}
