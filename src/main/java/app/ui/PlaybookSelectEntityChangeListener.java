/*
 * Reacts to chip selection changes: it logs each change, stores the position in the holder shared
 * with the page change listener, moves the pager when it shows another page, and for a selection
 * reports a choose_feature event. The event carries the tab name at that position and the dialog's
 * id, name and enabled values.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.select.PlaybookEditorSelectEntityDialog;

public final class PlaybookSelectEntityChangeListener implements SelectionListener {
	public final IntHolder selectedPosition;
	public final EntityPager pager;
	public final PlaybookEditPagerAdapter adapter;
	public final PlaybookEditorSelectEntityDialog dialog;

	@Override
	public final void onStateChanged(int position, boolean selected, ChipSelectionEvent source) {
		Logger26.log("PlaybookSelectEntityDialog", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("onSelectedChange pos:").append(position).append(", selected:").append(selected).append(", from:").append(source)));
		// Stored before switching pages, so the page change listener sees the position as current
		// and does not select the chip again.
		selectedPosition.element = position;
		if (pager.getCurrentItem() != position) {
			pager.switchToPage(position, true);
		}
		if (selected) {
			// getOrNull returns null for a position outside tabNames, and then no event is
			// reported.
			String s = (String) ListUtils17.getOrNull(position, adapter.tabNames);
			if (s != null) {
				PlaybookEditorSelectEntityDialog dialog = this.dialog;
				PlaybookEventReporter2.report("choose_feature", s, dialog.idProvider.invoke(), dialog.nameProvider.invoke(), dialog.enabledProvider.invoke().booleanValue(), null, null);
			}
		}
	}

	public PlaybookSelectEntityChangeListener(IntHolder selectedPosition, EntityPager pager, PlaybookEditPagerAdapter adapter, PlaybookEditorSelectEntityDialog dialog) {
		this.selectedPosition = selectedPosition;
		this.pager = pager;
		this.adapter = adapter;
		this.dialog = dialog;
	}
}
