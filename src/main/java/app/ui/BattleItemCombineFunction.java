/*
 * Function object that ignores its input and returns a new MatchItemData. The data is built from
 * twelve captured item models plus a flag state made from isTeamBattle. The twelve slots go to
 * MatchItemData.create in order A to L, so a slot's position decides which field of the result it
 * fills. Nothing is read from the previous state, so any earlier list or card state is dropped.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.BattleItem4FEModel;

import kotlin.jvm.functions.Function1;

public final class BattleItemCombineFunction extends BaseLambda implements Function1 {

    /**
     * Becomes the flag of the MatchItemFlagState attached to every result.
     */
    public final boolean isTeamBattle;
    /**
     * Slots A to L are stored as given, with no null checks, and passed to create in this order.
     */
    public final BattleItem4FEModel slotA;
    public final BattleItem4FEModel slotB;
    public final BattleItem4FEModel slotC;
    public final BattleItem4FEModel slotD;
    public final BattleItem4FEModel slotE;
    public final BattleItem4FEModel slotF;
    public final BattleItem4FEModel slotG;
    public final BattleItem4FEModel slotH;
    public final BattleItem4FEModel slotI;
    public final BattleItem4FEModel slotJ;
    public final BattleItem4FEModel slotK;
    public final BattleItem4FEModel slotL;

    public BattleItemCombineFunction(boolean isTeamBattle,
                                       BattleItem4FEModel slotA,
                                       BattleItem4FEModel slotB,
                                       BattleItem4FEModel slotC,
                                       BattleItem4FEModel slotD,
                                       BattleItem4FEModel slotE,
                                       BattleItem4FEModel slotF,
                                       BattleItem4FEModel slotG,
                                       BattleItem4FEModel slotH,
                                       BattleItem4FEModel slotI,
                                       BattleItem4FEModel slotJ,
                                       BattleItem4FEModel slotK,
                                       BattleItem4FEModel slotL) {
        // Passes 1 to the base class, the argument count of Function1.invoke.
        super(1);
        this.isTeamBattle = isTeamBattle;
        this.slotA = slotA;
        this.slotB = slotB;
        this.slotC = slotC;
        this.slotD = slotD;
        this.slotE = slotE;
        this.slotF = slotF;
        this.slotG = slotG;
        this.slotH = slotH;
        this.slotI = slotI;
        this.slotJ = slotJ;
        this.slotK = slotK;
        this.slotL = slotL;
    }

    // Builds a fresh state from the captured items; the incoming state is not used.
    @Override
    public Object invoke(Object previous) {
        // A new flag state is made on each call, so each call returns a separate MatchItemData
        // object.
        MatchItemFlagState flagState = new MatchItemFlagState(isTeamBattle);
        MatchItemData matchData = MatchItemData.create(
                slotA, slotB, slotC, slotD, slotE, slotF, slotG, slotH, slotI, slotJ, slotK, slotL,
                flagState);
        return matchData;
    }
}
