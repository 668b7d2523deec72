/*
 * Receives layout events: per-guest changes by user id, spot changes by position, and whole-layout
 * updates as container info, as an applied state with spots and extra, or as SEI spot entries.
 */
package app.ui;

import java.util.List;

import alrelin.linkmic.common.LayoutState;
import alrelin.linkmic.common.MultiGuestLayoutExtra;
import alrelin.linkmic.common.SpotInfo;

public interface LinkMicLayoutCallback {

    void onGuestUpdated(String userId);

    void onGuestRemoved(String userId);

    void onGuestMuted(String userId);

    void onSpeakerChanged(String userId);

    void onSpotChanged(int pos, String userId);

    void onLayoutChanged(ContainerInfo containerInfo);

    void onLayoutApplied(LayoutState state, List<SpotInfo> spotInfoList, MultiGuestLayoutExtra multiGuestLayoutExtra);

    void onSeiPositionsUpdated(List<GuestSpotEntry> spotEntries);
}
