/*
 * Component contract for prompt input: observable prompt text and animation events, negative
 * prompt, prompt type, resource id, and generation status with cancel, reset and prompt updates.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public interface AigcPromptView extends ComponentMarker {
    void cancelGeneration();

    MutableLiveData<AIToolAnimationEvent> getAnimationEventLiveData();

    String getNegativePrompt();

    MutableLiveData<String> getPromptLiveData();

    AigcPromptType getPromptType();

    String getResourceId();

    boolean isGenerating();

    void resetState();

    void updatePrompt(String str, boolean z);
}
