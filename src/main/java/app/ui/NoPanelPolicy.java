/*
 * Condition that always reports false, so the panel is never allowed.
 */
package app.ui;

public final class NoPanelPolicy implements BooleanCondition {
    @Override
    public final boolean check() {
        return isPanelAllowed();
    }

    public final boolean isPanelAllowed() {
        return false;
    }
}
