/*
 * Model splitting OwnedRewardInstance entries into available and not-available lists, each tagged
 * with its JSON key; both lists start empty and mutable.
 */
package alrelin.api.privilege.creator_points;

import json.JsonKey;

import java.util.ArrayList;
import java.util.List;

public final class VirtualRewardDetails {

    @JsonKey("available_rewards")
    public List<OwnedRewardInstance> availableRewards = new ArrayList<>();

    @JsonKey("not_available_rewards")
    public List<OwnedRewardInstance> notAvailableRewards = new ArrayList<>();
}
