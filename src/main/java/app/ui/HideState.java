/*
 * Stateless singleton state for the hidden skylight. enter collapses the view, turns overlay off
 * and drops the theme, while apply only clears the first-show mark. equals accepts any HideState
 * and hashCode is a constant, so all instances compare equal.
 */
package app.ui;

public final class HideState extends SkylightState2 {
    public static final HideState INSTANCE = new HideState();

    @Override
    public final void apply(SkylightView skylightView) {
        skylightView.markFirstShow(false);
    }

    @Override
    public final void enter(SkylightView skylightView) {
        skylightView.setState(SkylightPosition.COLLAPSED);
        skylightView.setOverlay(false);
        skylightView.applyTheme(false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HideState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1062418951;
    }

    @Override
    public final String toString() {
        return "Hide";
    }
}
