/*
 * Holds PostedVideo entries under fragment_list; the list starts empty when constructed.
 */
package alrelin.api.anchor;

import app.ui.JsonName;

import com.bytedance.android.livesdk.replay.proto.PostedVideo;

import java.util.ArrayList;
import java.util.List;

public final class AnchorReplayPostedByOthersData {
    @JsonName("fragment_list")
    public List<PostedVideo> fragmentList = new ArrayList<>();
}
