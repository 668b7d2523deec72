/*
 * Exposes the visible flag of GlobalHashTagStickerModel as a property reference through one shared
 * singleton.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.global.GlobalHashTagStickerModel;

public final class GlobalHashTagVisibleProperty extends PropertyReference3
{
	public static final GlobalHashTagVisibleProperty INSTANCE = new GlobalHashTagVisibleProperty();

	public GlobalHashTagVisibleProperty()
	{
		super(GlobalHashTagStickerModel.class, "visible", "getVisible()Z", 0);
	}

	@Override
	public Object get(Object receiver)
	{
		// The receiver must be a GlobalHashTagStickerModel, or the cast throws ClassCastException.
		return ((GlobalHashTagStickerModel) receiver).getVisible();
	}
}
