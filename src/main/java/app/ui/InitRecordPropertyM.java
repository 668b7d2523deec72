/*
 * Provides one shared property reference that reads initRecord from an AeVoiceChangeSceneStates
 * receiver.
 */
package app.ui;

public final class InitRecordPropertyM extends StatePropertyReference {
    public static final InitRecordPropertyM INSTANCE = new InitRecordPropertyM();

    @Override
    public Object get(Object receiver) {
        // Casts unchecked, so a receiver of another type throws ClassCastException.
        return ((AeVoiceChangeSceneStates) receiver).initRecord;
    }

    public InitRecordPropertyM() {
        super(AeVoiceChangeSceneStates.class, "initRecord", "getInitRecord()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
