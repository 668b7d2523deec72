/*
 * Provides one shared property reference that reads initRecord from an AeVoiceChangeSceneStates
 * receiver.
 */
package app.ui;

public final class InitRecordPropertyD extends StatePropertyReference {
    public static final InitRecordPropertyD INSTANCE = new InitRecordPropertyD();

    @Override
    public Object get(Object receiver) {
        return ((AeVoiceChangeSceneStates) receiver).initRecord;
    }

    public InitRecordPropertyD() {
        // Gives the property name and a getter signature whose return type is UIEvent.
        super(AeVoiceChangeSceneStates.class, "initRecord", "getInitRecord()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
