/*
 * Exposes the clickable flag of GlobalHashTagStickerModel as a property reference through one
 * shared singleton.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.global.GlobalHashTagStickerModel;

public final class GlobalHashTagClickableProperty extends PropertyReference3
{
	public static final GlobalHashTagClickableProperty INSTANCE = new GlobalHashTagClickableProperty();

	public GlobalHashTagClickableProperty()
	{
		super(GlobalHashTagStickerModel.class, "clickable", "getClickable()Z", 0);
	}

	@Override
	public Object get(Object receiver)
	{
		// The receiver must be a GlobalHashTagStickerModel, or the cast throws ClassCastException.
		return ((GlobalHashTagStickerModel) receiver).getClickable();
	}
}
