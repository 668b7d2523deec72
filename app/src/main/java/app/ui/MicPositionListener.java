/*
 * Callback contract for mic seat updates: a full position list, one channel's group list, a clear
 * signal, and seat reordering as string-and-integer pairs.
 */
package app.ui;

import java.util.List;

import kotlin.Pair;

import alrelin.linkmic.common.PosIdentity;

public interface MicPositionListener {
    void onPositionsUpdated(List<PosIdentity> positions);

    void onGroupPositionsUpdated(String channelId, List<PosIdentity> positions);

    void onPositionsCleared();

    void onSeatOrderChanged(List<Pair<String, Integer>> orderList);
}
