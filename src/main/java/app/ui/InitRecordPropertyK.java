/*
 * Provides one shared property reference that reads initRecord from an AeVoiceChangeSceneStates
 * receiver.
 */
package app.ui;

public final class InitRecordPropertyK extends StatePropertyReference {
    public static final InitRecordPropertyK INSTANCE = new InitRecordPropertyK();

    @Override
    public Object get(Object receiver) {
        // Casts unchecked, so a receiver of another type throws ClassCastException.
        return ((AeVoiceChangeSceneStates) receiver).initRecord;
    }

    public InitRecordPropertyK() {
        super(AeVoiceChangeSceneStates.class, "initRecord", "getInitRecord()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
