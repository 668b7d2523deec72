/*
 * Provides one shared property reference that reads initRecord from a VoiceChangeSceneStates
 * receiver.
 */
package app.ui;

public final class InitRecordPropertyI extends StatePropertyReference {
    public static final InitRecordPropertyI INSTANCE = new InitRecordPropertyI();

    @Override
    public Object get(Object receiver) {
        // Casts unchecked, so a receiver of another type throws ClassCastException.
        return ((VoiceChangeSceneStates) receiver).initRecord;
    }

    public InitRecordPropertyI() {
        super(VoiceChangeSceneStates.class, "initRecord", "getInitRecord()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
