/*
 * Exposes LinkStickerModel's visible flag as a reflective property reference. get boxes the
 * boolean, and set unboxes the passed Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.link.LinkStickerModel;

public final class LinkVisibleProperty extends PropertyReference
{
	public static final LinkVisibleProperty INSTANCE = new LinkVisibleProperty();

	public LinkVisibleProperty()
	{
		super(LinkStickerModel.class, "visible", "getVisible()Z", 0);
	}

	@Override
	public final Object get(Object obj)
	{
		return ((LinkStickerModel) obj).getVisible();
	}

	@Override
	public final void set(Object obj, Object obj2)
	{
		((LinkStickerModel) obj).setVisible((Boolean)obj2);
	}
}
