/*
 * Click handler for a color swatch in the text color picker. It clears the previous selection,
 * scales up and marks the clicked view, and pushes the swatch's preset into the view model. When
 * the board is fully customized, it also reports an analytics event. Last, it tells the color
 * scroll view's listener which swatch was chosen.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.edittool.color.BoardTextSelectColorStyleViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.edittool.color.TextSelectColorStyleAssem;
import com.bytedance.android.livesdk.model.SMBBoardColorPreset;
import com.bytedance.android.livesdk.userservice.UserService;

public final class ColorSwatchClickListener implements View.OnClickListener {
	public final TextSelectColorStyleAssem assem;
	public final ColorPresetSwatchView swatch;

	public ColorSwatchClickListener(TextSelectColorStyleAssem assem, ColorPresetSwatchView swatch) {
		this.assem = assem;
		this.swatch = swatch;
	}

	@Override
	public final void onClick(View view) {
		// Runs before setSelection(true), so the clearing cannot undo the mark placed on the
		// clicked view.
		this.assem.clearSelection();
		this.assem.getClass();
		TextSelectColorStyleAssem.scaleView(view, true);
		if (view instanceof ColorPresetSwatchView) {
			((ColorPresetSwatchView) view).setSelection(true);
		}
		if (view instanceof ColorPresetSwatchView) {
			SMBBoardColorPreset smbBoardColorPreset = ((ColorPresetSwatchView) view).getSmbBoardColorPreset();
			if (smbBoardColorPreset != null) {
				// ColorPresetInitialState replaces the state with this preset and selected set to
				// true.
				this.assem.getBoardTextSelectColorStyleViewModel2().setState(new ColorPresetInitialState(smbBoardColorPreset));
				BoardTextSelectColorStyleViewModel model = this.assem.getBoardTextSelectColorStyleViewModel2();
				// Analytics are sent only for fully customized boards; other boards still get the
				// state change above.
				if (((FullCustomizedBoardHierarchyData) model.hierarchyData.getValue()).isFullCustomized()) {
					EventBuilder event = EventFactory.createEvent("livesdk_decoration_text_item_editing_page");
					event.param(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
					event.param(((FullCustomizedBoardHierarchyData) model.hierarchyData.getValue()).templateId, "full_customized_template_id");
					event.param(((FullCustomizedBoardHierarchyData) model.hierarchyData.getValue()).decorationEntrance, "decoration_entrance");
					event.param("click", "action_type");
					event.param("color", "click_position");
					// A preset with no color is reported as an empty string.
					event.param(smbBoardColorPreset.color != null ? smbBoardColorPreset.color : "", "clicked_color");
					event.report();
				}
			}
		}
		((ColorSelectListener) this.assem.colorScrollView.getValue()).onColorSelected(this.swatch);
	}
}
