/*
 * Declares a binder that attaches an interactive sticker to a poll view.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

public interface InteractStickerBinder extends StickerTouchListener
{
	void bindSticker(InteractStickerStruct sticker, PollItemView pollView);
}
