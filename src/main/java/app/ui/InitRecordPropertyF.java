/*
 * Provides one shared property reference that reads initRecord from an AeVoiceChangeSceneStates
 * receiver.
 */
package app.ui;

public final class InitRecordPropertyF extends StatePropertyReference {
    public static final InitRecordPropertyF INSTANCE = new InitRecordPropertyF();

    @Override
    public Object get(Object receiver) {
        return ((AeVoiceChangeSceneStates) receiver).initRecord;
    }

    public InitRecordPropertyF() {
        // Gives the property name and a getter signature whose return type is UIEvent.
        super(AeVoiceChangeSceneStates.class, "initRecord", "getInitRecord()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
