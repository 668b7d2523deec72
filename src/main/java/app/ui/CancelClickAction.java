/*
 * Cancel callback for the image style sheet. It runs the caller's onCancel first, then dismisses
 * the sheet held in TakoImageEditor.sheetRef if one is still referenced, and finally reports a
 * click_cancel panel-response event. The report mixes values captured at construction (params map,
 * scene name, task, request and session ids) with TakoImageEditor's shared static state (selected
 * style and edit mode) read at the moment of invocation.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem;

import java.lang.ref.Reference;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelClickAction extends LambdaBase implements Function0 {

    public final Function0<Unit> onCancel;
    public final Map<String, String> params;
    public final String sceneName;
    public final String taskId;
    public final String requestId;
    public final String sessionId;

    @Override
    public final Object invoke() {
        onCancel.invoke();
        // The sheet is reached through a Reference; when either the reference or its target is
        // null, dismissal is skipped.
        Reference ref = TakoImageEditor.sheetRef;
        if (ref != null) {
            DialogFragment sheet = (DialogFragment) ref.get();
            if (sheet != null) {
                sheet.dismiss();
            }
        }
        TikbotMobReporter reporter = TikbotMobReporter.INSTANCE;
        // Missing enter_from, enter_method and process_id entries become empty strings, so the
        // report gets "" instead of null for them.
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
        // A null scene name falls back to edit_image_selection.
        if (sceneName == null) {
            sceneName = "edit_image_selection";
        }
        TakoImageStyleItem selectedStyle = TakoImageEditor.selectedStyle;
        ConvertStyleItem styleItem;
        String styleId;
        // The style identifier is the selected style's starling name; it is null when no style is
        // selected or that style has no ConvertStyleItem.
        if (selectedStyle != null) {
            styleItem = selectedStyle.convertStyleItem;
            ConvertStyleItem it = styleItem;
            styleId = it != null ? it.getNameStarling() : null;
        } else {
            styleId = null;
        }
        TakoImageEditMode editMode = TakoImageEditor.editMode;
        // The generation type is derived from the edit mode's integer type, and is null when no
        // edit mode is set.
        TikbotMobReporter.reportPanelResponse(reporter, enterFrom, enterMethod, processId, sceneName, "click_cancel", styleId,
                editMode != null ? GenerationTypes.toGenerationType(Integer.valueOf(editMode.type)) : null,
                taskId, requestId, sessionId, null, 3072);
        return Unit.INSTANCE;
    }

    public CancelClickAction(Function0<Unit> onCancel, Map<String, String> params, String sceneName, String taskId,
            String requestId, String sessionId) {
        super(0);
        this.onCancel = onCancel;
        this.params = params;
        this.sceneName = sceneName;
        this.taskId = taskId;
        this.requestId = requestId;
        this.sessionId = sessionId;
    }
}
