/*
 * Contract for loading, querying and releasing matting models keyed by ToolType; loadModels takes
 * a continuation for the resulting map.
 */
package app.ui;

import java.util.Map;

public interface ModelManager {
    boolean hasModel(ToolType toolType);

    Object loadModels(Continuation2<? super Map<ToolType, MattingModel>> continuation);

    Map<ToolType, MattingModel> getModelMap();

    void release();

    void setCallback(CoroutineContextHolder coroutineContextHolder);
}
