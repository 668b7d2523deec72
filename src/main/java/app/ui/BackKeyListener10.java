/*
 * Back-key handler for a MultiColTemplateUIComponent that runs the host's planRunnable on the
 * fragment view unless a search history is showing.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener10 implements KeyEventListener {
    public final MultiColTemplateUIComponent host;
    public BackKeyListener10(MultiColTemplateUIComponent multiColTemplateUIComponent) {
        super();
        this.host = multiColTemplateUIComponent;
    }
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            TemplateSearchController tsc = this.host.getSearchComponent();
            // With a search controller whose history is visible, false is returned so the key
            // passes on.
            if(tsc == null || !tsc.isHistoryVisible()) {
                View v = this.host.fragment.mView;
                if (v != null) {
                    this.host.planRunnable.onClick(v);
                }
                // The key is consumed even when the view is null and nothing runs.
                return true;
            }
        }
        return false;
    }
}
