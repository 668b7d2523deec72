/*
 * Builds an emoji slider sticker model from an interactive sticker record and provides the view
 * that renders it.
 */
package app.ui;

import com.ss.android.ugc.aweme.emojislider.model.EmojiSliderStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.emojislider.EmojiSliderStickerModel;

public final class EmojiSliderStickerFactory extends StickerFactory
{
	@Override 
	public final StickerViewHandler<?> createRenderer()
	{
		return new EmojiSliderInteractView(6, getConfig().resourcePath, getConfig());
	}

	@Override 
	public final StickerModel createStickerModel(InteractStickerStruct model)
	{
		// The struct is dereferenced without a null check, so the input must carry emoji slider
		// data.
		EmojiSliderStickerStruct emojiSliderStickerStruct = model.getEmojiSliderStickerStruct();
		// Unlike the builders used by other factories, this base model is made from literals with
		// the INTERACTIVE_EMOJI type. No position or size is taken from the record.
		BaseStickerModel id = new BaseStickerModel(0, 0, StickerType4.INTERACTIVE_EMOJI, 0, 0, 0.0F, 0.0F, 0, 0, 0, 0, 0, 0, 0, 0, false, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0.0F, 0.0F, false, 0.0F, null, null, null, false, -5, 15, null);
		String emojiContent = emojiSliderStickerStruct.getEmojiContent();
		// After the base model come two literal flags, false and true. Then the question, emoji,
		// vote value, answer count, vote average and the two platform version fields follow in the
		// constructor's order.
		return new EmojiSliderStickerModel(id, false, true, emojiSliderStickerStruct.getQuestionText(), emojiContent, emojiSliderStickerStruct.getVoteVal(), emojiSliderStickerStruct.getAnswerCount(), emojiSliderStickerStruct.getVoteAverage(), emojiSliderStickerStruct.getAndroidVer(), emojiSliderStickerStruct.getIosVer());
	}
}
