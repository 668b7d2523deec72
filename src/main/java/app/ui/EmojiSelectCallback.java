/*
 * Callback that receives the selected Emoji and also extends ImageListAware.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.Emoji;

public interface EmojiSelectCallback extends ImageListAware {
    void onEmojiSelected(Emoji emoji);
}
