/*
 * Forwards composer data and list changes to the presenter's panel listener. Both methods drop the
 * update while composer mode is on but online beauty is unavailable, and they do nothing when no
 * listener is set.
 */
package app.ui;

import java.util.List;

public final class BeautyDataCallback implements BeautyLoadCallback2 {
    public final BeautyComposerPresenter owner;

    public BeautyDataCallback(BeautyComposerPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onDataChanged(List oldComposers, List newComposers) {
        // An update passes through when composer mode is off, or when it is on and online beauty
        // is available.
        if (owner.isComposerEnabled() && !owner.isOnlineBeautyAvailable()) {
            return;
        }
        BeautyPanelListener listener = owner.listener;
        if (listener != null) {
            listener.onComposersUpdated(oldComposers, newComposers);
        }
    }

    @Override
    public void onListChanged(List composers) {
        if (owner.isComposerEnabled() && !owner.isOnlineBeautyAvailable()) {
            return;
        }
        BeautyPanelListener listener = owner.listener;
        if (listener != null) {
            listener.onComposersChanged(composers);
        }
    }
}
