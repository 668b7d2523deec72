/*
 * Function that maps a MatchItemData to a new one whose state becomes a list state, with at most
 * one of the twelve item models reset to an empty BattleItem4FEModel. The slot number and isTeam
 * pick that field: team mode clears a self field, otherwise a rival field. The other eleven are
 * copied from the input. Slots 1 and 9 share one target, while slots such as 0, 5 or 6 clear
 * nothing and only swap the state.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.BattleItem4FEModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BattleItemSwitchFunction extends BaseLambda implements Function1<MatchItemData, MatchItemData> {

    public final boolean isTeam;
    public final List<UuidKey> items;
    public final int slot;

    public BattleItemSwitchFunction(List<UuidKey> items, int slot, boolean isTeam) {
        super(1);
        this.items = items;
        this.slot = slot;
        this.isTeam = isTeam;
    }

    /**
     * matchData must be non-null, since at least eleven of its fields are read on every call.
     */
    @Override
    public MatchItemData invoke(MatchItemData matchData) {

        // Carries the captured items, slot and team flag into the result as its state.
        MatchItemListState listState = new MatchItemListState(items, null, slot, isTeam);

        // Example: isTeam true with slot 9 gives a fresh empty model here, and the other eleven
        // fields come from matchData unchanged.
        BattleItem4FEModel selfCriticalStrikeCards = (isTeam && (slot == 1 || slot == 9))
                ? new BattleItem4FEModel()
                : matchData.selfCriticalStrikeCards;

        BattleItem4FEModel selfSlot1Cards = (isTeam && slot == 2)
                ? new BattleItem4FEModel()
                : matchData.selfSlot1Cards;

        BattleItem4FEModel selfSlot2Cards = (isTeam && slot == 3)
                ? new BattleItem4FEModel()
                : matchData.selfSlot2Cards;

        BattleItem4FEModel selfSpecialEffectCards = (isTeam && slot == 4)
                ? new BattleItem4FEModel()
                : matchData.selfSpecialEffectCards;

        BattleItem4FEModel selfSlot4Cards = (isTeam && slot == 7)
                ? new BattleItem4FEModel()
                : matchData.selfSlot4Cards;

        BattleItem4FEModel selfSlot5Cards = (isTeam && slot == 8)
                ? new BattleItem4FEModel()
                : matchData.selfSlot5Cards;

        // Rival fields use the same slot numbers as the self fields, but only when isTeam is
        // false.
        BattleItem4FEModel rivalSlot6Cards = (!isTeam && (slot == 1 || slot == 9))
                ? new BattleItem4FEModel()
                : matchData.rivalSlot6Cards;

        BattleItem4FEModel rivalSlot7Cards = (!isTeam && (slot == 2))
                ? new BattleItem4FEModel()
                : matchData.rivalSlot7Cards;

        BattleItem4FEModel rivalSlot8Cards = (!isTeam && (slot == 3))
                ? new BattleItem4FEModel()
                : matchData.rivalSlot8Cards;

        BattleItem4FEModel rivalSlot9Cards = (!isTeam && (slot == 4))
                ? new BattleItem4FEModel()
                : matchData.rivalSlot9Cards;

        BattleItem4FEModel rivalTop2SpecialEffectCards = (!isTeam && (slot == 7))
                ? new BattleItem4FEModel()
                : matchData.rivalTop2SpecialEffectCards;

        BattleItem4FEModel rivalTop3SpecialEffectCards = (!isTeam && (slot == 8))
                ? new BattleItem4FEModel()
                : matchData.rivalTop3SpecialEffectCards;

        // The argument order matters: six self fields, then six rival fields, then the state, in
        // the same positions BattleItemCombineFunction uses.
        MatchItemData matchData1 = MatchItemData.create(selfCriticalStrikeCards, selfSlot1Cards, selfSlot2Cards,
                selfSpecialEffectCards, selfSlot4Cards, selfSlot5Cards, rivalSlot6Cards,
                rivalSlot7Cards, rivalSlot8Cards, rivalSlot9Cards, rivalTop2SpecialEffectCards,
                rivalTop3SpecialEffectCards, listState);
        return matchData1;
    }
}
