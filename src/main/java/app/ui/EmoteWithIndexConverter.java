/*
 * Converts chat-room emote-with-index entries into the base-model emote type, copying each entry's
 * index and emote into a new list in input order. A null input yields an empty list, never null.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.EmoteWithIndex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EmoteWithIndexConverter {
    public static boolean flag;
    public static int emoteIndex;

    public static final List<com.bytedance.android.live.base.model.emoji.EmoteWithIndex> convertEmoteList(List<EmoteWithIndex> indexes) {
        ArrayList<com.bytedance.android.live.base.model.emoji.EmoteWithIndex> result = new ArrayList<>();
        com.bytedance.android.live.base.model.emoji.EmoteWithIndex w;
        // A null input skips the loop and returns the empty list built above.
        if (indexes != null) {
            Iterator<EmoteWithIndex> iterator = indexes.iterator();
            while (iterator.hasNext()) {
                EmoteWithIndex indexInfo = iterator.next();
                w = new com.bytedance.android.live.base.model.emoji.EmoteWithIndex();
                // The (int) cast narrows the source index, so a value outside int range would not
                // survive unchanged.
                w.index = ((int) indexInfo.index);
                // The emote object is shared by reference, not copied.
                w.emoteModel = (indexInfo.emote);
                result.add(w);
            }
        }
        return result;
    }
}
