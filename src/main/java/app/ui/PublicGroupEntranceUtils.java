/*
 * Helpers that query or refresh a PublicGroupManager for one composite type: the public group
 * category, an empty second field and unknown access criteria. Both helpers build the same
 * one-element list and differ only in the manager call.
 */
package app.ui;

import com.ss.android.ugc.aweme.publicgroup.data.GroupCompositeType;

import java.util.Collections;

public final class PublicGroupEntranceUtils {

    public static EntranceCheckResult getEntranceCheck(PublicGroupManager publicGroupManager) {
        return publicGroupManager.getCompositeState(Collections.singletonList(new GroupCompositeType(GroupCategory.PUBLIC_GROUP.getValue(), "", AccessCriteriaType.UNKNOWN.getValue())));
    }

    public static void fetchEntranceListForScene(PublicGroupManager publicGroupManager, EntranceCheckScene entranceCheckScene) {
        publicGroupManager.fetchEntranceList(Collections.singletonList(new GroupCompositeType(GroupCategory.PUBLIC_GROUP.getValue(), "", AccessCriteriaType.UNKNOWN.getValue())), entranceCheckScene);
    }

}
