/*
 * Adds one new parallel state to the playbook being edited, then reports an add_new_step event.
 * The view model's editor model supplies the playbook detail and the engine; the engine creates
 * the state, which is inserted relative to the last step or appended to the step order. The flow
 * result is then used to rebuild the editor flow from the detail, and the editor model is
 * refreshed. The event carries the playbook id and edit type, read through the suppliers given to
 * the constructor at the moment of reporting.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.BasePlaybookEditorViewModel;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class AddNewStepAction implements PlaybookRefreshable {
	public final BasePlaybookEditorViewModel viewModel;
	public final Function0<Long> playbookIdProvider;
	public final Function0<String> editTypeProvider;

	@Override
	public final void insertNewStep() {
		BasePlaybookEditorViewModel model = viewModel;
		model.getClass();
		LinkMicALogger.iWithDefaults(12, "Editor_PlaybookEditorViewModel", "insertNewStep", null, null);
		PlaybookEditorModel editorModel = model.editorModel;
		editorModel.getClass();
		LinkMicALogger.iWithDefaults(12, "Editor_PlaybookEditorModel", "insertNewStep", null, null);
		PlaybookDetail detail = editorModel.playbookDetail;
		// A missing detail, step list or new state skips the edit silently, yet the event below is
		// still reported.
		if (detail != null) {
			PlaybookStepList stepList = detail.stepList;
			if (stepList != null) {
				State2 state = SymphonyEngineInstance.newParallelState(editorModel.engine, "");
				if (state != null) {
					// Only the last step in the list serves as the insertion anchor; an empty list
					// gives null here.
					PlaybookStep step = ListUtils17.lastOrNull(stepList.steps);
					RootFlow result;
					if (step != null) {
						Long stepId = step.stepId;
						if (stepId != null) {
							stepId.longValue();
							// Inserts next to the last step's id. With no last step, no id, or a
							// null result, the state is appended at stepOrder instead.
							result = editorModel.engine.insertState(Collections.singletonList(stepId), -1L, state);
							if (result == null) {
								result = editorModel.engine.appendState(stepList.stepOrder, state);
							}
						} else {
							result = editorModel.engine.appendState(stepList.stepOrder, state);
						}
					} else {
						result = editorModel.engine.appendState(stepList.stepOrder, state);
					}
					// The detail is read again rather than reused, and the editor flow refresh is
					// skipped if it is now null.
					PlaybookDetail detail2 = editorModel.playbookDetail;
					if (detail2 != null) {
						PlaybookUtilKt.refreshEditorFlow(detail2, editorModel.editorFlow, result);
					}
					// Runs whenever a state was created, even if the flow refresh above was
					// skipped.
					editorModel.refresh();
				}
			}
		}
		PlaybookEventReporter2.report("edit_playbook", "add_new_step", playbookIdProvider.invoke(), editTypeProvider.invoke(), false, null, null);
	}

	/**
	 * The concrete reference classes fix the sources: the id from playbookId, the edit type from
	 * playbookEditType of the bound dialog.
	 */
	public AddNewStepAction(BasePlaybookEditorViewModel model, PlaybookIdThird playbookId, PlaybookEditTypeFirst editType) {
		viewModel = model;
		playbookIdProvider = playbookId;
		editTypeProvider = editType;
	}
}
