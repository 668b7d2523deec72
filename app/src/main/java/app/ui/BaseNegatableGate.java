/*
 * Gate enabled only when MainContainerPreloadRefactorHolder.isEnabled() holds and then the
 * subclass's experiment() check also returns true.
 */
package app.ui;

public class BaseNegatableGate extends BaseGate {
    @Override
    public boolean enable() {
        return MainContainerPreloadRefactorHolder.isEnabled() && experiment();
    }

    public boolean experiment() {
        return true;
    }
}
