/*
 * Holds a group name together with its emote list; both fields are set once, in the constructor.
 */
package app.ui;

import com.bytedance.android.live.base.model.emoji.EmoteWithIndex;

import java.util.List;

public final class EmoteGroup {
    /**
     * 组名
     */
    public final String name;
    /**
     * 表情列表
     */
    public final List<EmoteWithIndex> emotes;

    public EmoteGroup(String name, List<? extends EmoteWithIndex> emotes) {
        this.name = name;
        // The unchecked cast stores the caller's list instance, so later changes to that list show
        // up here.
        this.emotes = (List<EmoteWithIndex>) emotes;
    }
}
