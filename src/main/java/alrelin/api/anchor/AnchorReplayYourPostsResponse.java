/*
 * Wraps AnchorReplayYourPostsData under the data key; null until set.
 */
package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorReplayYourPostsResponse {
    @JsonName("data")
    public AnchorReplayYourPostsData data;
}
