/*
 * Provides one shared property reference that reads initRecord from an AeVoiceChangeSceneStates
 * receiver.
 */
package app.ui;

public final class InitRecordPropertyN extends StatePropertyReference {
    public static final InitRecordPropertyN INSTANCE = new InitRecordPropertyN();

    @Override
    public Object get(Object receiver) {
        return ((AeVoiceChangeSceneStates) receiver).initRecord;
    }

    public InitRecordPropertyN() {
        // Gives the property name and a getter signature whose return type is UIEvent.
        super(AeVoiceChangeSceneStates.class, "initRecord", "getInitRecord()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
