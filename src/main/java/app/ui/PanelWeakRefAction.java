package app.ui;

import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel;

import java.lang.ref.WeakReference;

/**
 * Subclasses must read panelRef and handle null once the panel has been collected.
 */
public abstract class PanelWeakRefAction implements Dismissable2 {
    public final WeakReference<BaseListFragmentPanel> panelRef;

    public PanelWeakRefAction(BaseListFragmentPanel baseListFragmentPanel) {
        // Weak reference so the action does not keep the panel alive.
        this.panelRef = new WeakReference<>(baseListFragmentPanel);
    }
}
