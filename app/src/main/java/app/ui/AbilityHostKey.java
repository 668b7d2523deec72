/*
 * Empty BooleanLiveData subclass whose class is the DataChannel key for an AbilityHost.
 */
package app.ui;

public final class AbilityHostKey extends BooleanLiveData<AbilityHost> {
}
