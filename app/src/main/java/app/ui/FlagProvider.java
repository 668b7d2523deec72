/*
 * Abstraction for a yes-or-no switch that callers read through isEnabled.
 */
package app.ui;

public interface FlagProvider {
   boolean isEnabled();
}
