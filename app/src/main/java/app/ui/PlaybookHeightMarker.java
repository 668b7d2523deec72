/*
 * Pixel-height list entry that PlaybookHeaderHeightAction replaces with a copy of the same type.
 */
package app.ui;

public final class PlaybookHeightMarker {
	public final int heightPx;

	public PlaybookHeightMarker(int heightPx) {
		this.heightPx = heightPx;
	}
}
