/*
 * Exposes LinkStickerModel's displayText as a reflective property reference. Its get and set cast
 * the untyped arguments and forward to the model's getter and setter.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.link.LinkStickerModel;

public final class LinkDisplayTextProperty extends PropertyReference
{
	/**
	 * A single shared instance serves all callers.
	 */
	public static final LinkDisplayTextProperty INSTANCE = new LinkDisplayTextProperty();

	public LinkDisplayTextProperty()
	{
		super(LinkStickerModel.class, "displayText", "getDisplayText()Ljava/lang/String;", 0);
	}

	@Override
	public final Object get(Object obj)
	{
		return ((LinkStickerModel) obj).getDisplayText();
	}

	@Override
	public final void set(Object obj, Object obj2)
	{
		((LinkStickerModel) obj).setDisplayText((String)obj2);
	}
}
