/*
 * A contract for the store of generation tasks and their parameters and media. Most per-task
 * methods take a String key, named listener, and often an AIGCGenerationParamType as well. With
 * these, callers save, update, load, look up or remove parameters, list or filter media by status,
 * replace media, and start, cancel or delete tasks. Boolean queries report whether a key is
 * pending, cached or running, and hasPending covers the whole store. Selection, parameter list,
 * progress, status and results are each exposed as a separate LiveDataSourceAdapter stream.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProAIGCTemplateModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationSubType;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus;

import java.util.List;

public interface AigcRepository extends ComponentMarker {
    void clearAll();

    void loadParam(AIGCGenerationParamType paramType, AIGCGenerationSubType subType, GenerateResult result);

    void bindListener(String listener, AIGCGenerationParamType paramType, DeleteAction action);

    void unbindListener(String listener, DeleteAction action);

    String findValue(String paramName, AIGCGenerationParamType paramType);

    boolean isPending(String listener);

    void removeType(String param1, AIGCGenerationParamType param2);

    List<EditorProAIGCMediaItemModel> listMedia(String listener, AIGCGenerationParamType paramType);

    /**
     * The status list is read-only on the caller side, and an empty list is passed through to the
     * implementation unchanged.
     */
    List<EditorProAIGCMediaItemModel> filterMedia(String listener, AIGCGenerationParamType paramType, List<? extends EditorProAIGCMediaItemModelStatus> status);

    void saveParam(AIGCGenerationParam param, GenerateResult result, String listener, EditorProAIGCTemplateModel templateModel, String raw, boolean isPending);

    boolean isCached(String listener);

    LiveDataSourceAdapter<GenerateTaskState> observeSelected();

    LiveDataSourceAdapter<AigcModelList> observeParams();

    void startTask(GenerateResultError task, Source source, String name, boolean sync, String param);

    void replaceMedia(String listener, EditorProAIGCMediaItemModel media, String param);

    /**
     * The boolean result comes from the implementation. Callers should check it rather than assume
     * the update took place.
     */
    boolean updateParam(String listener, AIGCGenerationParam param);

    void deleteTask(String listener);

    void cancelTask(String listener);

    boolean hasPending();

    boolean isRunning(String listener);

    LiveDataSourceAdapter<GenerateResult> observeProgress();

    LiveDataSourceAdapter<GenerateResult> observeStatus();

    LiveDataSourceAdapter<GenerateResult> observeResults();
}
