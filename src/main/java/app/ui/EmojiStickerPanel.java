/*
 * Declares a panel that displays emoji choices in a parent and reports the chosen emoji.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.social.sticker.model.SocialEmoji;

public interface EmojiStickerPanel
{
	void onEmojiSelected(SocialEmoji emoji);

	void showPanel(ViewGroup parent, Context context, EmojiSelectCallback2 callback);
}
