/*
 * Switch listener that, on a help click, sets the bar to the opposite of the visibility captured
 * at construction. Dismiss and reset do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.view.BaseBulletinBarAssem;

public final class BulletinBarVisibilityTask implements BulletinSwitchListener {

    public final BaseBulletinBarAssem barAssem;
    public final boolean barVisible;

    public BulletinBarVisibilityTask(BaseBulletinBarAssem barAssem, boolean barVisible) {
        this.barAssem = barAssem;
        this.barVisible = barVisible;
    }

    @Override
    public void onHelpClick() {
        // The captured value never changes, so repeated clicks on one task set the same state.
        boolean visible = !this.barVisible;
        barAssem.barVisible = visible;
        barAssem.setBarVisible(visible, true);
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onReset() {
    }
}
