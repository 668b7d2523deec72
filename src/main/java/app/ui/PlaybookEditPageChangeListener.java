/*
 * Keeps the chip group in step with the pager by selecting the matching chip when a different page
 * is selected.
 */
package app.ui;

public final class PlaybookEditPageChangeListener extends PageChangeListener8 {
	public final IntHolder selectedPosition;
	public final ScrollChipGroup group;

	@Override
	public final void onPageSelected(int position) {
		// Equal positions mean the chip listener already stored it, so no chip is reselected.
		if (selectedPosition.element != position) {
			group.select(position, true, ChipUnselectEvent.INSTANCE);
		}
	}

	public PlaybookEditPageChangeListener(IntHolder selectedPosition, ScrollChipGroup group) {
		super();
		this.selectedPosition = selectedPosition;
		this.group = group;
	}
}
