/*
 * Exposes LinkStickerModel's fullURL as a reflective property reference. Its get and set cast the
 * untyped arguments and forward to the model's accessors.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.link.LinkStickerModel;

public final class LinkFullUrlProperty extends PropertyReference
{
	public static final LinkFullUrlProperty INSTANCE = new LinkFullUrlProperty();

	public LinkFullUrlProperty()
	{
		super(LinkStickerModel.class, "fullURL", "getFullURL()Ljava/lang/String;", 0);
	}

	@Override
	public final Object get(Object obj)
	{
		return ((LinkStickerModel) obj).getFullURL();
	}

	@Override
	public final void set(Object obj, Object obj2)
	{
		((LinkStickerModel) obj).setFullURL((String)obj2);
	}
}
