/*
 * Provides one shared property reference that reads initRecord from an AeVoiceChangeSceneStates
 * receiver.
 */
package app.ui;

public final class InitRecordPropertyE extends StatePropertyReference {
    public static final InitRecordPropertyE INSTANCE = new InitRecordPropertyE();

    @Override
    public Object get(Object receiver) {
        // Casts unchecked, so a receiver of another type throws ClassCastException.
        return ((AeVoiceChangeSceneStates) receiver).initRecord;
    }

    public InitRecordPropertyE() {
        super(AeVoiceChangeSceneStates.class, "initRecord", "getInitRecord()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
