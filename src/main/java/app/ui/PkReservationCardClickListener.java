/*
 * Logs a one-time show event for PK reservation cards as their views attach to the panel's
 * RecyclerView; detaching does nothing. On attach it resolves the view holder and checks that it
 * is a BattlePairViewHolder bound to a valid adapter position holding a BattleInfo. It then
 * deduplicates by the card's mapping id through the panel context's shared clickedMappingIds set.
 * After that it builds a parameter map with common params, position, anchor ids, mapping id, type,
 * style, button status and clickability, and tracks it as
 * livesdk_cohost_panel_reservation_card_show.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.chatroom.interact.model.BattleOptPair;
import com.bytedance.android.livesdk.chatroom.model.interact.OptPairInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PkReservationCardClickListener implements ChildAttachListener {
    /**
     * Shared panel state that supplies the RecyclerView, the adapter items and the set of mapping
     * ids already reported.
     */
    public final PanelContext host;

    public PkReservationCardClickListener(PanelContext panelContext) {
        this.host = panelContext;
    }

    // Reports a reservation card as shown once per mapping id.
    @Override
    public final void onViewAttached(View view) {
        RecyclerView.ViewHolder childViewHolder = this.host.recyclerView.getChildViewHolder(view);
        if (childViewHolder != null) {
            PanelContext panelContext = this.host;
            if (childViewHolder instanceof BattlePairViewHolder) {
                BattlePairViewHolder battlePairViewHolder = (BattlePairViewHolder) childViewHolder;
                int bindingAdapterPosition = battlePairViewHolder.getBindingAdapterPosition();
                // The position is checked against the item count because a holder being added or
                // removed can report -1 or a stale index; getItemSafe also guards the list read.
                if (bindingAdapterPosition >= 0 && bindingAdapterPosition < panelContext.adapter.getItemCount()) {
                    Object itemSafe = ListUtils.getItemSafe(bindingAdapterPosition, panelContext.adapter.items);
                    if (itemSafe instanceof BattleInfo) {
                        BattleInfo battleInfo = (BattleInfo) itemSafe;
                        OptPairInfo optPairInfo = battleInfo.battleOptPair != null ? battleInfo.battleOptPair.optPairInfo : null;
                        // Cards without pair info all share mapping id 0, so only the first such
                        // card per panel context passes this check.
                        long mappingId = optPairInfo != null ? optPairInfo.mappingId : 0L;
                        if (panelContext.clickedMappingIds.contains(mappingId)) {
                            return;
                        }
                        // The id is recorded before battleOptPair is checked, so a card with a
                        // null pair is marked as seen but never reported.
                        panelContext.clickedMappingIds.add(mappingId);
                        EventTracker eventTracker = EventTracker.INSTANCE;
                        BattleOptPair battleOptPair = battleInfo.battleOptPair;
                        String buttonActionText = battlePairViewHolder.getButtonActionText();
                        if (battleOptPair != null) {
                            HashMap hashMap = new HashMap();
                            boolean cohostPanelEnabled = ServiceLocator.getMultiHostService().isCohostPanelEnabled();
                            EventTracker.addCommonParams$default(eventTracker, hashMap, null, true, 10);
                            hashMap.put("index", String.valueOf(bindingAdapterPosition));
                            String anchorList = "";
                            OptPairInfo optPairInfo2 = battleOptPair.optPairInfo;
                            if (optPairInfo2 != null) {
                                List<OptPairInfo.TeamInfo> list = optPairInfo2.teamInfo;
                                if (list != null) {
                                    // Team user ids are joined with commas, so teams with ids 11
                                    // and 22 give "11,22"; a null pair info or team list leaves an
                                    // empty string.
                                    List arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
                                    for (OptPairInfo.TeamInfo teamInfo : list) {
                                        arrayList.add(teamInfo.userId);
                                    }
                                    String joinToString$default = ListUtils.joinToString$default(arrayList, ",", null, null, null, 62);
                                    if (joinToString$default != null) {
                                        anchorList = joinToString$default;
                                    }
                                }
                            }
                            hashMap.put("pk_mapping_anchor_list", anchorList);
                            hashMap.put("invitee_list", "scheduled");
                            String str = "";
                            OptPairInfo optPairInfo3 = battleOptPair.optPairInfo;
                            if (optPairInfo3 != null) {
                                String valueOf = String.valueOf(optPairInfo3.mappingId);
                                if (valueOf != null) {
                                    str = valueOf;
                                }
                            }
                            hashMap.put("pk_mapping_id", str);
                            OptPairInfo optPairInfo4 = battleOptPair.optPairInfo;
                            // The pair type is boxed to a Long, or null when pair info is missing,
                            // before it is turned into a label.
                            hashMap.put("pk_mapping_type", BattleOptPairUtil.getPlayTypeLabel(optPairInfo4 != null ? Long.valueOf(optPairInfo4.optPairType) : null));
                            hashMap.put("pk_mapping_style", "old");
                            hashMap.put("status", buttonActionText);
                            // "1" requires no positive block reason, multi-guest off and the
                            // co-host panel flag off; failing any of these gives "0".
                            hashMap.put("is_clickable",
                                    battleOptPair.inviteBlockReason <= 0 && !ServiceRegistry.getService(IInteractService.class).isMultiGuestOn() && !cohostPanelEnabled ? "1"
                                    : "0");
                            EventTracker.trackEvent("livesdk_cohost_panel_reservation_card_show", hashMap);
                        }
                    }
                }
            }
        }
    }

    /**
     * Ids stay recorded after detach, so a card that scrolls back into view is not reported again.
     */
    @Override
    public final void onViewDetached(View view) {
    }
}
