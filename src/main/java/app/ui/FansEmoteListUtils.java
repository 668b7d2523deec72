/*
 * Flattens a FansEmote into one list of emote models: the detail list first, then the configured
 * default list, skipping any level that is null. Both methods follow identical steps on their
 * argument, and each call returns a new ArrayList, so callers may add to the result without
 * touching the source lists.
 */
package app.ui;

import com.bytedance.android.live.base.model.emoji.EmoteConfig;
import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.subscribe.model.FansEmote;

import emotes.model.EmoteListResult;

import java.util.ArrayList;
import java.util.List;

public final class FansEmoteListUtils {

    public static final int INITIAL_COUNT = 0;

    /**
     * A null FansEmote, or one whose detail and config are both absent, yields an empty list
     * rather than null; duplicates between the two sources are kept here and left for callers to
     * filter.
     */
    public static List getFansEmoteList(FansEmote fansEmote) {
        ArrayList arrayList = new ArrayList();
        if (fansEmote != null) {
            EmoteListResult emoteDetail = fansEmote.fansEmoteDetail;
            if (emoteDetail != null) {
                List<EmoteModel> emoteList = emoteDetail.getEmoteList();
                if (emoteList != null) {
                    arrayList.addAll(emoteList);
                }
            }
            EmoteConfig emoteConfig = fansEmote.emoteConfig;
            if (emoteConfig != null) {
                List<EmoteModel> defaultEmoteList = emoteConfig.defaultEmoteList;
                if (defaultEmoteList != null) {
                    arrayList.addAll(defaultEmoteList);
                }
            }
        }
        return arrayList;
    }

    /**
     * Same order and null handling as getFansEmoteList: detail emotes precede default emotes.
     */
    public static List getSuperFanEmoteList(FansEmote fansEmote) {
        ArrayList arrayList = new ArrayList();
        if (fansEmote != null) {
            EmoteListResult emoteDetail = fansEmote.fansEmoteDetail;
            if (emoteDetail != null) {
                List<EmoteModel> emoteList = emoteDetail.getEmoteList();
                if (emoteList != null) {
                    arrayList.addAll(emoteList);
                }
            }
            EmoteConfig emoteConfig = fansEmote.emoteConfig;
            if (emoteConfig != null) {
                List<EmoteModel> defaultEmoteList = emoteConfig.defaultEmoteList;
                if (defaultEmoteList != null) {
                    arrayList.addAll(defaultEmoteList);
                }
            }
        }
        return arrayList;
    }
}
