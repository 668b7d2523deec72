/*
 * Immutable list entry holding one pixel height, which PlaybookHeaderHeightAction swaps out.
 */
package app.ui;

public final class PlaybookHeightItem {
	public final int heightPx;

	public PlaybookHeightItem(int heightPx) {
		this.heightPx = heightPx;
	}
}
