/*
 * Provides one shared property reference that reads initRecord from a VoiceChangeSceneStates
 * receiver.
 */
package app.ui;

public final class InitRecordPropertyH extends StatePropertyReference {
    public static final InitRecordPropertyH INSTANCE = new InitRecordPropertyH();

    @Override
    public Object get(Object receiver) {
        return ((VoiceChangeSceneStates) receiver).initRecord;
    }

    public InitRecordPropertyH() {
        // Gives the property name and a getter signature whose return type is UIEvent.
        super(VoiceChangeSceneStates.class, "initRecord", "getInitRecord()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
