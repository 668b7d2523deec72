/*
 * Contract for a panel component: dismiss or reset it, start a generation from a parameter type
 * plus a Kotlin no-argument callback, and report whether generation is running. It also receives
 * updated media items, ready resources (with a cache flag), error text and progress text.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AigcPanelCallbacks extends ComponentMarker {
    void dismissPanel();

    void generateWithParamType(AIGCGenerationParamType params, Function0<Unit> callback);

    boolean isGenerating();

    void onMediaItemUpdated(EditorProAIGCMediaItemModel item, boolean resultCode);

    void onResourceReady(CreationType resultCode, String resourcePath, String resourceName, boolean isFromCache);

    void resetState();

    void showErrorMessage(String errorMessage);

    void showProgressText(String progressText);
}
