/*
 * An action that records its entry source. Both the no-argument and the int constructors chain
 * down to TOOLBAR.
 */
package app.ui;

public final class AILiveToolbarAction extends AILiveAction {
    public final EntrySource source;

    public AILiveToolbarAction() {
        this(0);
    }

    public AILiveToolbarAction(int i) {
        this(EntrySource.TOOLBAR);
    }

    public AILiveToolbarAction(EntrySource toolbar) {
        this.source = toolbar;
    }
}
