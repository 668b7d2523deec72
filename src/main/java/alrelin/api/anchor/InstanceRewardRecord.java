/*
 * FieldKey model splitting reward record items into three lists by claim state: claimable, already
 * claimed and expired.
 */
package alrelin.api.anchor;

import serialization.FieldKey;

import java.util.ArrayList;
import java.util.List;

import webcast.data.AnchorGrowInstanceRewardRecordItem;

public final class InstanceRewardRecord {
    /**
     * All three lists hold the same item type and start empty, so an item's state is known only
     * from which list contains it.
     */
    @FieldKey("can_claim_list") public List<AnchorGrowInstanceRewardRecordItem> canClaimList = new ArrayList<>();
    @FieldKey("already_claim_list") public List<AnchorGrowInstanceRewardRecordItem> alreadyClaimList = new ArrayList<>();
    @FieldKey("expired_claim_list") public List<AnchorGrowInstanceRewardRecordItem> expiredClaimList = new ArrayList<>();
}
