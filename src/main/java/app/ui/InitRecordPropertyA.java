/*
 * Provides one shared property reference that reads initRecord from a VoiceChangeSceneStates
 * receiver.
 */
package app.ui;

public final class InitRecordPropertyA extends StatePropertyReference {
    public static final InitRecordPropertyA INSTANCE = new InitRecordPropertyA();

    @Override
    public Object get(Object receiver) {
        // Casts unchecked, so a receiver of another type throws ClassCastException.
        return ((VoiceChangeSceneStates) receiver).initRecord;
    }

    public InitRecordPropertyA() {
        super(VoiceChangeSceneStates.class, "initRecord", "getInitRecord()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
