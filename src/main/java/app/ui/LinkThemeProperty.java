/*
 * Exposes LinkStickerModel's theme as a reflective property reference. Its get and set cast their
 * arguments and forward to the model's getter and setter.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.link.LinkStickerModel;

public final class LinkThemeProperty extends PropertyReference
{
	/**
	 * A single shared instance serves all callers.
	 */
	public static final LinkThemeProperty INSTANCE = new LinkThemeProperty();

	public LinkThemeProperty()
	{
		super(LinkStickerModel.class, "theme", "getTheme()Lcom/ss/android/ugc/aweme/social/sticker/model/LinkStickerTheme;", 0);
	}

	@Override
	public final Object get(Object obj)
	{
		return ((LinkStickerModel) obj).getTheme();
	}

	@Override
	public final void set(Object obj, Object obj2)
	{
		((LinkStickerModel) obj).setTheme((LinkStickerTheme)obj2);
	}
}
