/*
 * Dialog cancel listener that reports the same click_cancel event as the cancel click action but
 * dismisses nothing. It runs the caller's onCancel, then builds the report from the captured
 * params map, scene name and ids plus TakoImageEditor's current selected style and edit mode. The
 * dialog argument is not used.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {

    public final Function0<Unit> onCancel;
    public final Map<String, String> params;
    public final String sceneName;
    public final String taskId;
    public final String requestId;
    public final String sessionId;

    @Override
    public final void onCancel(DialogInterface dialog) {
        onCancel.invoke();
        TikbotMobReporter reporter = TikbotMobReporter.INSTANCE;
        // Absent enter_from, enter_method and process_id values are reported as empty strings.
        String enterFrom = params.get("enter_from");
        if (enterFrom == null) {
            enterFrom = "";
        }
        String enterMethod = params.get("enter_method");
        if (enterMethod == null) {
            enterMethod = "";
        }
        String processId = params.get("process_id");
        if (processId == null) {
            processId = "";
        }
        String sceneName = this.sceneName;
        // Without a scene name the event is attributed to edit_image_selection.
        if (sceneName == null) {
            sceneName = "edit_image_selection";
        }
        TakoImageStyleItem selectedStyle = TakoImageEditor.selectedStyle;
        ConvertStyleItem styleItem;
        String styleId;
        // No selected style, or a style without a ConvertStyleItem, leaves the style identifier
        // null.
        if (selectedStyle != null) {
            styleItem = selectedStyle.convertStyleItem;
            ConvertStyleItem it = styleItem;
            styleId = it != null ? it.getNameStarling() : null;
        } else {
            styleId = null;
        }
        TakoImageEditMode editMode = TakoImageEditor.editMode;
        // The edit mode's integer type is converted to a generation type; no edit mode gives null.
        TikbotMobReporter.reportPanelResponse(reporter, enterFrom, enterMethod, processId, sceneName, "click_cancel", styleId,
                editMode != null ? GenerationTypes.toGenerationType(Integer.valueOf(editMode.type)) : null,
                taskId, requestId, sessionId, null, 3072);
    }

    public CancelDialogListener(Function0<Unit> onCancel, Map<String, String> params, String sceneName, String taskId,
            String requestId, String sessionId) {
        this.onCancel = onCancel;
        this.params = params;
        this.sceneName = sceneName;
        this.taskId = taskId;
        this.requestId = requestId;
        this.sessionId = sessionId;
    }
}
