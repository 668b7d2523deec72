/*
 * Flattens a QuickChatInfo into a QuickCommentModel. Each text line becomes a type-0
 * QuickChatContent and each emote a type-1 one, texts first and then emotes, each in list order.
 * The model also receives the info's duration and priority plus the caller's sync flag and owner.
 */
package app.ui;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.model.QuickChatInfo;
import com.bytedance.android.livesdk.model.message.QuickChatContent;

import java.util.ArrayList;
import java.util.Iterator;

public final class QuickChatFactory {

    public static QuickCommentModel buildQuickChatBundle(QuickChatInfo info, String owner, boolean sync) {
        boolean source;
        QuickChatContent content = null;
        ArrayList params = new ArrayList<>();

        // The safeList result is cast to ArrayList, and the loop casts each text item to String.
        ArrayList chatList = (ArrayList) ListUtils17.safeList(info.list);
        Iterator msgIt = chatList.iterator();
        while (msgIt.hasNext()) {
            content = new QuickChatContent();
            content.type = 0;
            content.text = (String) msgIt.next();
            params.add(content);
        }

        ArrayList emotionList = (ArrayList) ListUtils17.safeList(info.emoteList);
        // True only when at least one emote is present; for example, two texts and no emotes gives
        // false.
        source = !emotionList.isEmpty();
        Iterator emotionIt = emotionList.iterator();
        while (emotionIt.hasNext()) {
            content = new QuickChatContent();
            content.type = 1;
            content.emote = (EmoteModel) emotionIt.next();
            params.add(content);
        }

        return new QuickCommentModel(source, info.duration, info.priority, (ArrayList) params, sync, owner);
    }
}
