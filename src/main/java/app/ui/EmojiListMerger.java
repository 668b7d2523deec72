/*
 * Deferred merge step that EmojiPanel applies either directly with an empty collection or from its
 * online emoji load. It joins the incoming collection with custom system emojis and host emojis,
 * then pushes the result and the recent list into EmojiPanel.refreshEmojiList.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

public final class EmojiListMerger implements ApplyCallback {
    public final EmojiPanel panel;
    public final List customEmojis;
    public final List emojis;
    public final List recentEmojis;

    @Override
    public final Object apply(Object obj) {
        EmojiPanel emojiPanel = this.panel;
        List list = this.customEmojis;
        List list2 = this.emojis;
        List list3 = this.recentEmojis;
        Collection collection = (Collection) obj;
        emojiPanel.getClass();
        // Order: incoming items first, then custom emojis if any, then host emojis; e.g. 2 online,
        // 3 custom and 5 host give 10 entries.
        ArrayList arrayList = new ArrayList(collection);
        if (!ListUtils.isEmpty(list)) {
            arrayList.addAll(list);
        }
        arrayList.addAll(list2);
        emojiPanel.refreshEmojiList(arrayList, list3);
        return Unit.INSTANCE;
    }

    public EmojiListMerger(EmojiPanel emojiPanel, List list, List list2, List list3) {
        this.panel = emojiPanel;
        this.customEmojis = list;
        this.emojis = list2;
        this.recentEmojis = list3;
    }
}
