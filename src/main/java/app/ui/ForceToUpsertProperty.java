/*
 * Provides a single property reference that reads the forceToUpsert event from a
 * LiveIntelligentBoardsUpsertState.
 */
package app.ui;

public final class ForceToUpsertProperty extends PropertyReference {
    public static final ForceToUpsertProperty INSTANCE = new ForceToUpsertProperty();

    @Override
    public final Object get(Object obj) {
        return ((LiveIntelligentBoardsUpsertState) obj).forceToUpsert;
    }

    public ForceToUpsertProperty() {
        // The signature string says the getter returns an AssemEvent, matching the field read in
        // get.
        super(LiveIntelligentBoardsUpsertState.class, "forceToUpsert", "getForceToUpsert()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
