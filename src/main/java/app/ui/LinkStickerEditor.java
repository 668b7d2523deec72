/*
 * Declares an editor that sets a link URL, reads link data and applies themes.
 */
package app.ui;

public interface LinkStickerEditor extends ComponentMarker
{
	void setLinkUrl(String text);
	TagHandler getLinkData();
	LinkStickerTheme applyTheme(LinkStickerTheme theme, String font);
}
