/*
 * Provides one shared property reference that reads initRecord from a VoiceChangeSceneStates
 * receiver.
 */
package app.ui;

public final class InitRecordPropertyG extends StatePropertyReference {
    public static final InitRecordPropertyG INSTANCE = new InitRecordPropertyG();

    @Override
    public Object get(Object receiver) {
        // Casts unchecked, so a receiver of another type throws ClassCastException.
        return ((VoiceChangeSceneStates) receiver).initRecord;
    }

    public InitRecordPropertyG() {
        super(VoiceChangeSceneStates.class, "initRecord", "getInitRecord()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
