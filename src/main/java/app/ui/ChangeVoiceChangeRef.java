/*
 * Kotlin property reference to the changeVoiceChange field of VoiceTitleSceneStates; get casts its
 * argument to that class and reads the field.
 */
package app.ui;

public final class ChangeVoiceChangeRef extends PropertyReference{
    public static final ChangeVoiceChangeRef INSTANCE = new ChangeVoiceChangeRef();

    public ChangeVoiceChangeRef() {
        super(VoiceTitleSceneStates.class, "changeVoiceChange", "getChangeVoiceChange()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((VoiceTitleSceneStates)obj).changeVoiceChange;
    }
}
