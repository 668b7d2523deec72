/*
 * Decides whether a video's commerce mission status is one of four accepted states: in review,
 * passed by machine, passed by audit or grey.
 */
package app.ui;

import com.ss.android.ugc.aweme.commerce.AwemeCommerceStruct;
import com.ss.android.ugc.aweme.commerce.model.MissionItemStatus;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Set;

public final class CommerceMissionChecker {
    public static final boolean isMissionAvailable(Aweme aweme) {
        MissionItemStatus missionItemStatus;
        // The set of accepted states is rebuilt on every call.
        Set statuses = ArrayUtils.setOf(new MissionItemStatus[]{MissionItemStatus.IN_REVIEW, MissionItemStatus.PASS_BY_MACHINE, MissionItemStatus.PASS_BY_AUDIT, MissionItemStatus.GREY});
        AwemeCommerceStruct awemeCommerceStruct = null;
        if (aweme != null) {
            awemeCommerceStruct = aweme.getCommerceVideoAuthInfo();
        }
        // A null video and a video without commerce info both end here with a null status. That
        // null is passed to the lookup like any other value.
        if (awemeCommerceStruct != null) {
            missionItemStatus = awemeCommerceStruct.getMissionItemStatusEnum();
        } else {
            missionItemStatus = null;
        }
        return ListUtils17.contains(statuses, missionItemStatus);
    }
}
