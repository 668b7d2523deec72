/*
 * Strategy for presenting a privacy popup; this package implements it with a fragment dispatcher
 * and with PopupManager.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public interface PopupDisplay {
    void show(Fragment fragment, PoiPrivacyPopup poiPrivacyPopup, TriggerInfo triggerInfo);
}
