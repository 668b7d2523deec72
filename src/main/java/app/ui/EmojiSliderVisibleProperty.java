/*
 * Exposes EmojiSliderStickerModel's visible flag as a reflective property reference; get boxes the
 * boolean and set unboxes the passed Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.emojislider.EmojiSliderStickerModel;

public final class EmojiSliderVisibleProperty extends PropertyReference
{
	public static final EmojiSliderVisibleProperty INSTANCE = new EmojiSliderVisibleProperty();

	public EmojiSliderVisibleProperty()
	{
		// The signature string names a getter returning a primitive boolean.
		super(EmojiSliderStickerModel.class, "visible", "getVisible()Z", 0);
	}

	@Override
	public final Object get(Object obj)
	{
		return ((EmojiSliderStickerModel) obj).getVisible();
	}

	@Override
	public final void set(Object obj, Object obj2)
	{
		((EmojiSliderStickerModel) obj).setVisible((Boolean)obj2);
	}
}
