/*
 * Immutable holder for three emote lists: the full list, a normal subset and a locked subset. The
 * view holders read its emoteList size from the emote bitmap list channel.
 */
package app.ui;

import com.bytedance.android.live.base.model.emoji.EmoteModel;

import java.util.List;

/**
 * 表情列表数据
 */
public final class EmoteListData2 {
    public final List<EmoteModel> emoteList;
    public final List<EmoteModel> normalEmoteList;
    public final List<EmoteModel> lockedEmoteList;

    public EmoteListData2(List<? extends EmoteModel> emoteList,
                         List<? extends EmoteModel> normalEmoteList,
                         List<? extends EmoteModel> lockedEmoteList) {
        // The unchecked cast keeps the caller's list object itself, so later changes the caller
        // makes to it show through these fields.
        this.emoteList = (List<EmoteModel>) emoteList;
        this.normalEmoteList = (List<EmoteModel>) normalEmoteList;
        this.lockedEmoteList = (List<EmoteModel>) lockedEmoteList;
    }
}
