/*
 * Immutable item state holding UuidKey items, a slot number and a team flag, as built by
 * BattleItemSwitchFunction.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE;

import java.util.List;

public final class MatchItemListState extends MatchItemState {

    public final boolean isTeam;
    public final List<UuidKey> items;
    public final int slot;

    public MatchItemListState(List<UuidKey> list, ItemInfo4FE itemInfo, int slot, boolean team) {
        // The list is stored by reference, so later changes by the caller show through.
        this.items = list;
        this.slot = slot;
        this.isTeam = team;
    }
}
