/*
 * Caption list with a status code; its key annotation comes from app.ui rather than Gson, and
 * caption starts as an empty list.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import com.bytedance.android.livesdk.replay.proto.Caption;

import java.util.ArrayList;
import java.util.List;

public final class CaptionItem { // 字幕列表
    @SerializedName("caption")
    public List<Caption> caption = new ArrayList<>();

    @SerializedName("status")
    public int status;
}
