/*
 * Bundles the caption list and the recommended music produced for an edit.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class EditElementResult { // 元素
    @SerializedName("caption_list")
    public CaptionItem captionList;             // 字幕列表

    @SerializedName("music_list")
    public RecommendMusicList musicList;
}
