/*
 * Popup display that passes the popup, its trigger info and the host fragment to
 * FragmentPopupDispatcher.decide.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class DefaultPopupDisplay implements PopupDisplay {
    public static final DefaultPopupDisplay instance = new DefaultPopupDisplay();

    @Override
    public final void show(Fragment fragment, PoiPrivacyPopup poiPrivacyPopup, TriggerInfo triggerInfo) {
        FragmentPopupDispatcher fragmentPopupDispatcher = FragmentPopupDispatcher.INSTANCE;
        fragmentPopupDispatcher.getClass();
        FragmentPopupDispatcher.decide(fragment, poiPrivacyPopup, triggerInfo);
    }
}
