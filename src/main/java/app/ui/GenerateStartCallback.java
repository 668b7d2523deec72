/*
 * Task callback whose start event launches GenerateLoadingPageStartLambda in the component's
 * lifecycle scope. It carries the generation param and scene-draft flag captured at construction;
 * error and template-ready events are ignored.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProAIGCTemplateModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam;

public final class GenerateStartCallback implements AigcTaskCallback {
    public final boolean useSceneDraft;
    public final AIGCGenerationParam param;
    public final AIPlaygroundGenerateComponent component;

    public GenerateStartCallback(AIPlaygroundGenerateComponent component, AIGCGenerationParam aIGCGenerationParam, boolean useSceneDraft) {
        this.component = component;
        this.param = aIGCGenerationParam;
        this.useSceneDraft = useSceneDraft;
    }

    @Override
    public final void onStart() {
        // The androidx lifecycle scope cancels the launched work when the component's lifecycle is
        // destroyed, so the overlay update cannot run after teardown.
        final LifecycleCoroutineScope al2Scope = LifecycleOwnerKt.getLifecycleScope(component);
        // A new lambda is built on each start, so repeated onStart calls each launch their own
        // loading update.
        CoroutineLauncher6.launch(al2Scope, null, null, new GenerateLoadingPageStartLambda(component, this.param, null, this.useSceneDraft), 3);
    }

    @Override
    public final void onError(GenerateResultError aIGCGenerationError) {
    }

    @Override
    public final void onTemplateReady(GenerateResult tVar, String str, EditorProAIGCTemplateModel editorProAIGCTemplateModel, String str2) {
    }
}
