/*
 * Returns the value of the lazily created EcStateStore.stateLazy, so it is built on first access
 * and shared after that.
 */
package app.ui;

public final class ECStateAccessor {

    public static IServiceProvider getEcState() {
        return EcStateStore.stateLazy.getValue();
    }
}
