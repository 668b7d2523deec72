/*
 * Holds PostedVideo entries under fragment_list, the same key used by
 * AnchorReplayPostedByOthersData.
 */
package alrelin.api.anchor;

import app.ui.JsonName;

import com.bytedance.android.livesdk.replay.proto.PostedVideo;

import java.util.ArrayList;
import java.util.List;

public final class AnchorReplayYourPostsData {
    @JsonName("fragment_list")
    public List<PostedVideo> fragmentList = new ArrayList<>();
}
