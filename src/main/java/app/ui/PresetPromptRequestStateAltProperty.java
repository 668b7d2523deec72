/*
 * A property reference for presetPromptRequestState owned by AILivePhotoStates. get reads that
 * field straight from the given object, which must be an AILivePhotoStates or the cast throws
 * ClassCastException.
 */
package app.ui;

public final class PresetPromptRequestStateAltProperty extends PropertyReferenceBase {
    public static final PresetPromptRequestStateAltProperty INSTANCE = new PresetPromptRequestStateAltProperty();

    public PresetPromptRequestStateAltProperty() {
        super(AILivePhotoStates.class, "presetPromptRequestState", "getPresetPromptRequestState()Lcom/ss/android/ugc/aweme/creative/model/ailive/PromptRequestState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AILivePhotoStates) obj).presetPromptRequestState;
    }
}
