/*
 * Contract for a generation panel: it receives the chosen media item, prompt text and result
 * strings, and exposes refresh, generate and clear actions.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;

import java.util.List;

public interface AigcPanelApi extends ComponentMarker {
    void onMediaSelected(EditorProAIGCMediaItemModel media);

    void onPromptChanged(String prompt);

    void onResultsLoaded(List<String> results);

    void refreshResults();

    boolean hasPendingResults();

    void onGenerateClicked();

    void clearData();
}
