/*
 * Provides one shared property reference that reads initRecord from a VoiceChangeSceneStates
 * receiver.
 */
package app.ui;

public final class InitRecordPropertyB extends StatePropertyReference {
    public static final InitRecordPropertyB INSTANCE = new InitRecordPropertyB();

    @Override
    public Object get(Object receiver) {
        return ((VoiceChangeSceneStates) receiver).initRecord;
    }

    public InitRecordPropertyB() {
        // Gives the property name and a getter signature whose return type is UIEvent.
        super(VoiceChangeSceneStates.class, "initRecord", "getInitRecord()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
