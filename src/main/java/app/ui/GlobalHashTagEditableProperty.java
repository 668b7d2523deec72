/*
 * Exposes the editable flag of GlobalHashTagStickerModel as a property reference through one
 * shared singleton.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.global.GlobalHashTagStickerModel;

public final class GlobalHashTagEditableProperty extends PropertyReference3
{
	public static final GlobalHashTagEditableProperty INSTANCE = new GlobalHashTagEditableProperty();

	public GlobalHashTagEditableProperty()
	{
		super(GlobalHashTagStickerModel.class, "editable", "getEditable()Z", 0);
	}

	@Override
	public Object get(Object receiver)
	{
		// The receiver must be a GlobalHashTagStickerModel, or the cast throws ClassCastException.
		return ((GlobalHashTagStickerModel) receiver).getEditable();
	}
}
