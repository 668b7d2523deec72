/*
 * Wraps AnchorReplayPostedByOthersData under the data key.
 */
package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorReplayPostedByOthersResponse {
    @JsonName("data")
    public AnchorReplayPostedByOthersData data;
}
