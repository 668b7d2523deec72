/*
 * Exposes the contentText of GlobalHashTagStickerModel as a property reference whose getter
 * returns a String, through one shared singleton.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.global.GlobalHashTagStickerModel;

public final class GlobalHashTagContentTextProperty extends PropertyReference3
{
	public static final GlobalHashTagContentTextProperty INSTANCE = new GlobalHashTagContentTextProperty();

	public GlobalHashTagContentTextProperty()
	{
		super(GlobalHashTagStickerModel.class, "contentText", "getContentText()Ljava/lang/String;", 0);
	}

	@Override
	public Object get(Object receiver)
	{
		// The receiver must be a GlobalHashTagStickerModel, or the cast throws ClassCastException.
		return ((GlobalHashTagStickerModel) receiver).getContentText();
	}
}
