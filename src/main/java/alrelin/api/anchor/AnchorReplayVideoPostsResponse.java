/*
 * Wraps AnchorReplayVideoPostsData under the data key.
 */
package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorReplayVideoPostsResponse {
    @JsonName("data")
    public AnchorReplayVideoPostsData data;
}
