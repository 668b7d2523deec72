/*
 * Gives LayoutCallbacks implementations empty handlers for every callback it declares, but it does
 * not declare onLayoutChanged. All handlers here are final, so a subclass such as
 * LayoutStylePresenter cannot override them and reacts through onLayoutChanged instead.
 */
package app.ui;

import java.util.List;

import alrelin.linkmic.common.LayoutState;
import alrelin.linkmic.common.MultiGuestLayoutExtra;
import alrelin.linkmic.common.SpotInfo;

public class LayoutListenerAdapter implements LayoutCallbacks {

    @Override
    public final void onLayoutApplied(LayoutState layoutState, List<SpotInfo> list, MultiGuestLayoutExtra multiGuestLayoutExtra) {
    }

    @Override
    public final void onSpotChanged(int index, String str) {
    }

    @Override
    public final void onSeiPositionsUpdated(List<GuestSpotEntry> list) {
    }

    @Override
    public final void onGuestRemoved(String linkMicId) {
    }

    @Override
    public final void onGuestMuted(String a) {
    }

    @Override
    public final void onGuestUpdated(String a) {
    }

    @Override
    public final void onSpeakerChanged(String a) {
    }
}
