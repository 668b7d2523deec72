/*
 * Sends analytics events for the exit and repeat popups of async tasks. Each report method reads
 * the current edit model from the global provider and builds base parameters from it and the
 * stored editor context. It then adds its own keys and logs them under a fixed event name; if
 * either the model or the context is missing, nothing is logged.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider;

import java.util.List;

import kotlin.Pair;

public final class AsyncTaskReporter {
    public final EditorContext sceneInfo;

    public AsyncTaskReporter(EditorContext sceneInfo) {
        this.sceneInfo = sceneInfo;
    }

    /**
     * Returns null when the context or the model is null; otherwise it returns base parameters
     * built with -1 and the pair (-1, -1).
     */
    public static EventParams buildEventParams(VideoPublishEditModel editModel, EditorContext sceneInfo, List<String> asyncFunctionList) {
        if (sceneInfo == null || editModel == null) {
            return null;
        }
        EventParams eventParams = EventReporter.buildParams(-1L, editModel, sceneInfo, new Pair(-1, -1));
        // A null or empty list leaves the key out entirely; a list such as [crop, matting] is
        // written as one comma-joined value.
        if (asyncFunctionList != null && !asyncFunctionList.isEmpty()) {
            eventParams.putString("async_function_list", CollectionUtils.joinToString(asyncFunctionList, ",", null, null, null, 62));
        }
        return eventParams;
    }

    /**
     * Yields null when no provider is registered, which makes every report method skip logging.
     */
    public static VideoPublishEditModel currentEditModel() {
        EditModelProvider.Companion.getClass();
        EditModelProvider provider = EditModelHolder.getEditModelProvider();
        if (provider != null) {
            return provider.getEditModel();
        }
        return null;
    }

    public final void reportExitPopupShow(String method, List<String> list) {
        EventParams eventParams = buildEventParams(currentEditModel(), this.sceneInfo, list);
        if (eventParams != null) {
            eventParams.putString("method", method);
            EventLogger.log("exit_async_process_popup_show", eventParams.params);
        }
    }

    public final void reportExitPopupClick(String status, String method, List<String> list) {
        EventParams eventParams = buildEventParams(currentEditModel(), this.sceneInfo, list);
        if (eventParams != null) {
            eventParams.putString("status", status);
            eventParams.putString("method", method);
            EventLogger.log("exit_async_process_popup_click", eventParams.params);
        }
    }

    public final void reportRepeatPopupShow() {
        // Passes no function list, so this event never carries async_function_list.
        EventParams eventParams = buildEventParams(currentEditModel(), this.sceneInfo, null);
        if (eventParams != null) {
            EventLogger.log("async_task_repeat_popup_show", eventParams.params);
        }
    }
}
