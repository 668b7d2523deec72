/*
 * Provides a single property reference that reads the readyToUpsert event from a
 * LiveIntelligentBoardsUpsertState.
 */
package app.ui;

public final class ReadyToUpsertProperty extends PropertyReference {
    public static final ReadyToUpsertProperty INSTANCE = new ReadyToUpsertProperty();

    @Override
    public final Object get(Object obj) {
        return ((LiveIntelligentBoardsUpsertState) obj).readyToUpsert;
    }

    public ReadyToUpsertProperty() {
        // The signature string says the getter returns an AssemEvent, matching the field read in
        // get.
        super(LiveIntelligentBoardsUpsertState.class, "readyToUpsert", "getReadyToUpsert()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
