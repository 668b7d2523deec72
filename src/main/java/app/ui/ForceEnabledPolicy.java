/*
 * EventBuilder11 variant whose isEnabled reports true regardless of any other state.
 */
package app.ui;

public final class ForceEnabledPolicy extends EventBuilder11 {
    @Override
    public final boolean isEnabled() {
        return true;
    }
}
