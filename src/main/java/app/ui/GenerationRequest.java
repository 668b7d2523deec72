/*
 * An immutable request holding the last user inputs, a creation type and two flags. All of them
 * are assigned once, in the constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam;

public final class GenerationRequest {
    public final AiCreateLastUserInputs panelState;
    public final CreationType paramData;
    public final boolean fromScene;
    public final boolean isLocked;

    public GenerationRequest(AiCreateLastUserInputs aiCreateLastUserInputs, AIGCGenerationParam paramData, CreationType creationType, boolean fromScene, boolean isLocked) {
        this.panelState = aiCreateLastUserInputs;
        // paramData receives the creationType argument.
        this.paramData = creationType;
        this.fromScene = fromScene;
        this.isLocked = isLocked;
    }
}
