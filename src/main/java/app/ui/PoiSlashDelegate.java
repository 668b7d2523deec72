/*
 * Links a slash page to its POI detail fragment. Spark popup requests are forwarded to the
 * fragment popup dispatcher together with that fragment, and the same fragment is returned to
 * callers.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment;

public final class PoiSlashDelegate implements SlashSparkPopupHost {
    public final PoiDetailSlashFragment fragment;

    public PoiSlashDelegate(PoiDetailSlashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showSparkPopup(SlashSparkPopupTask task, TriggerIdentity triggerIdentity) {
        PoiDetailSlashFragment fragment = this.fragment;
        FragmentPopupDispatcher.show(fragment, task, triggerIdentity);
    }

    @Override
    public PoiDetailSlashFragment getFragment() {
        return this.fragment;
    }
}
