/*
 * Exposes EmojiSliderStickerModel's emojiContent as a reflective property reference whose get and
 * set cast their untyped arguments and forward to the model's getter and setter.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.emojislider.EmojiSliderStickerModel;

public final class EmojiSliderContentProperty extends PropertyReference
{
	/**
	 * A single shared instance serves all callers.
	 */
	public static final EmojiSliderContentProperty INSTANCE = new EmojiSliderContentProperty();

	public EmojiSliderContentProperty()
	{
		super(EmojiSliderStickerModel.class, "emojiContent", "getEmojiContent()Ljava/lang/String;", 0);
	}

	@Override
	public final Object get(Object obj)
	{
		return ((EmojiSliderStickerModel) obj).getEmojiContent();
	}

	@Override
	public final void set(Object obj, Object obj2)
	{
		((EmojiSliderStickerModel) obj).setEmojiContent((String)obj2);
	}
}
