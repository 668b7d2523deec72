/*
 * Callback for a resources object and its emoji list, either of which may be null; EmojiModel
 * implements it and fans updates out to others.
 */
package app.ui;

import com.ss.android.ugc.aweme.emoji.common.emojichoose.model.Resources;
import com.ss.android.ugc.aweme.emoji.model.Emoji;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface EmojiResourceListener {
   void onResourcesUpdated(@Nullable Resources resources, @Nullable List<Emoji> emojis);
}
