/*
 * Reports two independent boolean flags, each decided by the implementing class.
 */
package app.ui;

public interface AppLogFlagProvider {

   boolean isEnabledFlag();

   boolean isOptionalFlag();
}
