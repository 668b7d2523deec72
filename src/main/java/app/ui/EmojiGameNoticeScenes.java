/*
 * At class load, builds one EmojiGameNoticeScene from two fixed lists of scene keys: one list of
 * first-notice keys and one of new-record keys. The class also keeps a separate lazy value taken
 * from an ArrayLookup entry.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialgame.impl.experiment.EmojiGameNoticeScene;

import java.util.List;

public final class EmojiGameNoticeScenes {
    public static final EmojiGameNoticeScene emojiGameNoticeScene;
    public static final DeferredValue2 deferredScene = LazyFactory2.lazy(ArrayLookup.get(0));

    static {
        List<String> firstNoticeScenes = ListUtils16.asList(new String[]{
            "ci_emoji_game_first_notice",
            "ci_emoji_game_group_first_notice",
            "ci_whack_mole_game_first_notice"
        });
        List<String> newRecordScenes = ListUtils16.asList(new String[]{
            "ci_emoji_game_new_record",
            "ci_emoji_game_group_new_record",
            "ci_whack_mole_game_new_record",
            "ci_ski_game_new_record"
        });
        // The first-notice list goes first; it has three keys, while the new-record list has four.
        emojiGameNoticeScene = new EmojiGameNoticeScene(firstNoticeScenes, newRecordScenes);
    }
}
