/*
 * Done callback for the image style sheet. It runs onDone and dismisses the sheet referenced by
 * TakoImageEditor.sheetRef if it is still present. It then records the selected style as
 * TakoImageEditor.lastStyle and hands it to onStyleSelected. Last, it reports a click_done
 * panel-response event. The report reads TakoImageEditor.selectedStyle a second time after the
 * callbacks, so any change they make to the selection is what gets logged.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem;

import java.lang.ref.Reference;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DoneClickAction extends LambdaBase implements Function0 {

    public final Function0<Unit> onDone;
    public final Function1<TakoImageStyleItem, Unit> onStyleSelected;
    public final Map<String, String> params;
    public final String sceneName;
    public final String taskId;
    public final String requestId;
    public final String sessionId;

    @Override
    public final Object invoke() {
        onDone.invoke();
        Reference ref = TakoImageEditor.sheetRef;
        if (ref != null) {
            DialogFragment sheet = (DialogFragment) ref.get();
            if (sheet != null) {
                sheet.dismiss();
            }
        }
        // The selection, possibly null, is copied into lastStyle before the callback sees it.
        TakoImageStyleItem style = TakoImageEditor.selectedStyle;
        TakoImageEditor.lastStyle = style;
        onStyleSelected.invoke(style);
        TikbotMobReporter reporter = TikbotMobReporter.INSTANCE;
        // Missing enter_from, enter_method and process_id entries are reported as empty strings.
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
        // A null scene name is reported as edit_image_selection.
        if (sceneName == null) {
            sceneName = "edit_image_selection";
        }
        TakoImageStyleItem selectedStyle = TakoImageEditor.selectedStyle;
        ConvertStyleItem styleItem;
        String styleId;
        // The logged style identifier is the starling name, or null without a selection or
        // ConvertStyleItem.
        if (selectedStyle != null) {
            styleItem = selectedStyle.convertStyleItem;
            ConvertStyleItem it = styleItem;
            styleId = it != null ? it.getNameStarling() : null;
        } else {
            styleId = null;
        }
        TakoImageEditMode editMode = TakoImageEditor.editMode;
        TikbotMobReporter.reportPanelResponse(reporter, enterFrom, enterMethod, processId, sceneName, "click_done", styleId,
                editMode != null ? GenerationTypes.toGenerationType(Integer.valueOf(editMode.type)) : null,
                taskId, requestId, sessionId, null, 3072);
        return Unit.INSTANCE;
    }

    public DoneClickAction(Function0<Unit> onDone, Function1<? super TakoImageStyleItem, Unit> onStyleSelected,
            Map<String, String> params, String sceneName, String taskId, String requestId, String sessionId) {
        super(0);
        this.onDone = onDone;
        // The cast only narrows the wildcard type; invoke passes nothing but a TakoImageStyleItem
        // or null.
        this.onStyleSelected = (Function1<TakoImageStyleItem, Unit>) onStyleSelected;
        this.params = params;
        this.sceneName = sceneName;
        this.taskId = taskId;
        this.requestId = requestId;
        this.sessionId = sessionId;
    }
}
