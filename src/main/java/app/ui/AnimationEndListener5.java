/*
 * Animation callbacks that toggle an edit panel and its row state. A forward run acts when the
 * animation ends, and a reverse run acts when it starts, so each direction changes the UI at only
 * one point.
 */
package app.ui;

public final class AnimationEndListener5 implements AnimationCallbacks2 {
    public final boolean reverse;
    public final EditToggleTask toggleTask;

    @Override
    public final void onEnd() {
        // Forward run: hides the panel only once the animation has finished, then sets the row
        // state with every flag true except the second.
        if (!this.reverse) {
            this.toggleTask.getPanelHost().setPanelVisible(false);
            this.toggleTask.getRowController().setRowState(true, false, true, true);
        }
    }

    @Override
    public final void onStart() {
        // Reverse run: shows the panel before the animation begins and sets the row state with
        // every flag false.
        if (this.reverse) {
            this.toggleTask.getPanelHost().setPanelVisible(true);
            this.toggleTask.getRowController().setRowState(false, false, false, false);
        }
    }

    public AnimationEndListener5(boolean z, EditToggleTask editToggleTask) {
        this.reverse = z;
        this.toggleTask = editToggleTask;
    }
}
