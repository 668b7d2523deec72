/*
 * A property reference for presetPromptRequestState owned by AILivePhotoPresetStates, unlike the
 * reference of the same name that targets AILivePhotoStates. get reads the field directly after a
 * cast.
 */
package app.ui;

public final class PresetPromptRequestStateProperty extends PropertyReferenceBase {
    public static final PresetPromptRequestStateProperty INSTANCE = new PresetPromptRequestStateProperty();

    public PresetPromptRequestStateProperty() {
        super(AILivePhotoPresetStates.class, "presetPromptRequestState", "getPresetPromptRequestState()Lcom/ss/android/ugc/aweme/creative/model/ailive/PromptRequestState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AILivePhotoPresetStates) obj).presetPromptRequestState;
    }
}
