/*
 * A property reference for gptPromptRequestState on AILivePhotoStates. get reads the field
 * straight from the given object, and any other type throws ClassCastException.
 */
package app.ui;

public final class GptPromptRequestStateProperty extends PropertyReferenceBase {
    public static final GptPromptRequestStateProperty INSTANCE = new GptPromptRequestStateProperty();

    public GptPromptRequestStateProperty() {
        super(AILivePhotoStates.class, "gptPromptRequestState", "getGptPromptRequestState()Lcom/ss/android/ugc/aweme/creative/model/ailive/PromptRequestState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AILivePhotoStates) obj).gptPromptRequestState;
    }
}
