/*
 * Popup display that shows the privacy popup directly through PopupManager and ignores the
 * fragment and trigger info.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.poplayer.core.PopupManager;

public final class PopLayerDisplay implements PopupDisplay {
    public static final PopLayerDisplay instance = new PopLayerDisplay();

    @Override
    public final void show(Fragment fragment, PoiPrivacyPopup poiPrivacyPopup, TriggerInfo triggerInfo) {
		PopupManager.show(poiPrivacyPopup, true);
    }
}
