/*
 * An event carrying a battle type, which it passes to the base class as the type and also keeps in
 * its own field. Equality, hashing and text depend on that one value only.
 */
package app.ui;

public final class StartSettlementEvent extends BattleEvent2 {
    
    public final int battleType;
    
    public StartSettlementEvent(int battleType) {
        super(battleType);
        this.battleType = battleType;
    }

    @Override
    public final int getType() {
        // Returns its own field, which holds the same value that was given to the base
        // constructor.
        return battleType;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartSettlementEvent)) {
            return false;
        }
        StartSettlementEvent event = (StartSettlementEvent) other;
        return this.battleType == event.battleType;
    }

    public final int hashCode() {
        // The hash is the battle type itself, so two events that are equal by battle type always
        // hash alike.
        return battleType;
    }

    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("StartSettlement(battleType=");
        builder.append(battleType);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }
}
