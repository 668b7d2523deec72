/*
 * Provides one shared property reference that reads initRecord from an AeVoiceChangeSceneStates
 * receiver.
 */
package app.ui;

public final class InitRecordPropertyL extends StatePropertyReference {
    public static final InitRecordPropertyL INSTANCE = new InitRecordPropertyL();

    @Override
    public Object get(Object receiver) {
        return ((AeVoiceChangeSceneStates) receiver).initRecord;
    }

    public InitRecordPropertyL() {
        // Gives the property name and a getter signature whose return type is UIEvent.
        super(AeVoiceChangeSceneStates.class, "initRecord", "getInitRecord()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
