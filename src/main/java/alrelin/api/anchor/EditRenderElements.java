/*
 * Elements rendered into an edit: music, the volume of the original video as a float, the caption
 * position and a subtitle text sticker config.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import com.bytedance.android.livesdk.replay.proto.TextStickerConfig;

public final class EditRenderElements { // 元素
    @SerializedName("music")
    public Music music;

    @SerializedName("origin_video_volume")
    public float originVideoVolume;

    @SerializedName("caption_position")
    public CaptionPosition captionPosition;

    @SerializedName("sub_title")
    public TextStickerConfig subTitle;
}
