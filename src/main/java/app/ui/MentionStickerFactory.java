/*
 * Creates one MentionStickerModel per element of users, each wrapping a BaseStickerModel of type
 * MENTION built from the same numeric pair.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class MentionStickerFactory {
    public static List createMentionStickers(List users, Pair size) {
        Iterable source;
        ArrayList stickers;
        int i = 10;
        source = users;
        stickers = new ArrayList(CollectionUtils.mapCapacity(source, i));
        Iterator it = source.iterator();
        while (it.hasNext()) {
            it.next();
            // The pair's first and second values are read as ints and passed as two arguments,
            // then multiplied by -0.5f for two further float arguments. For example, (200, 101)
            // gives 200, 101, -100.0f and -50.5f.
            stickers.add(new MentionStickerModel(new BaseStickerModel(0, 0, StickerType4.MENTION, 0, 0, 0.0f, 0.0f, 0, 0, 0, 0, ((Number) size.getFirst()).intValue(), ((Number) size.getSecond()).intValue(), 0, 0, false, null, 0.0f, 0.0f, 0.0f, 0.0f, (((Number) size.getFirst()).intValue() * -0.5f), (((Number) size.getSecond()).intValue() * -0.5f), 0.0f, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false, 0.0f, null, null, null, false, -14686213, 15, null), null, null, null, null, null, null, false, false, true, false));
        }
        return (stickers);
    }
}
