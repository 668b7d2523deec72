/*
 * Two-argument callback that routes a toolbar item and a UI action to the edit toolbar view model,
 * firing the item-click callback for some actions and then passing the action to the item's
 * handler.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.edit.uiview.EditToolbarViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditItemActionFunction extends FunctionReferenceBase implements Function2<ToolbarItem, ToolbarAction, Unit> {
	public EditItemActionFunction(EditToolbarViewModel editToolbarViewModel) {
		super(2, editToolbarViewModel, EditToolbarViewModel.class, "handleUiActionForEditItem", "handleUiActionForEditItem(Lcom/ss/android/ugc/aweme/social/creation/common/toolbar/ToolbarItemType$Edit;Lcom/ss/android/ugc/aweme/social/creation/common/toolbar/ToolbarUiAction;)V", 0);
	}

	@Override // kotlin.jvm.functions.Function2
	public final Unit invoke(ToolbarItem item, ToolbarAction action) {
		EditToolbarViewModel receiver = (EditToolbarViewModel) this.receiver;
		// A NoOpToolbarCallback action counts as a click, so the click listener fires first, and
		// the action still reaches the handler below.
		if (action instanceof NoOpToolbarCallback) {
			receiver.onItemClick.invoke(item);
		}
		// When no handler is found for the item, the action is dropped.
		ToolbarItemHandler findHolder = receiver.findHolder(item);
		if (findHolder != null) {
			findHolder.handleAction(action);
		}
		return Unit.INSTANCE;
	}
}
