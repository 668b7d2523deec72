/*
 * Opens a dialog for the panel's current aweme and holds both the dialog controller and the panel
 * weakly, so a pending action keeps neither alive. It does nothing if either has been collected.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.BaseDialogController;
import com.ss.android.ugc.aweme.feed.DialogController;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel;

import java.lang.ref.WeakReference;

public final class DialogAwemeAction extends PanelWeakRefAction {
    public final WeakReference<BaseDialogController> controllerRef;

    @Override
    public final void execute() {
        // Each of the three checks returns silently: on a cleared controller, a cleared panel, or
        // a panel with no current aweme.
        BaseDialogController controller = this.controllerRef.get();
        if (controller == null) {
            return;
        }
        BaseListFragmentPanel panel = this.panelRef.get();
        if (panel == null) {
            return;
        }
        Aweme aweme = panel.getCurrentAweme();
        if (aweme == null) {
            return;
        }
        ((DialogController) controller).showDialogFor(aweme);
    }

    /**
     * The controller must be a DialogController when execute runs, or the cast there throws
     * ClassCastException.
     */
    public DialogAwemeAction(BaseDialogController controller, BaseListFragmentPanel baseListFragmentPanel) {
        super(baseListFragmentPanel);
        this.controllerRef = new WeakReference<>(controller);
    }
}
