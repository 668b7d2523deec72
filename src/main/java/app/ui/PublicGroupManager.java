/*
 * Contract for public group entrance state. Callers fetch entrance lists for composite group types
 * in a given scene, then read per-type entrances, validity and composite check results. The reset,
 * clearCache and release methods manage that state, and isReady gates use, as InboxEntranceAction
 * shows by checking it before reset and fetch.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.publicgroup.data.GroupAccessCriteriaCollection;
import com.ss.android.ugc.aweme.publicgroup.data.GroupCompositeType;
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupEntrance;

import java.util.List;
import java.util.Map;

public interface PublicGroupManager {

    Map<GroupCompositeType, GroupEntrance> getEntranceMap(List<GroupCompositeType> list);
    boolean isReady();
    boolean isEntranceValid(GroupCompositeType groupCompositeType);
    void fetchEntranceList(List<GroupCompositeType> list, EntranceCheckScene entranceCheckScene);
    EntranceCheckResult getCompositeState(List<GroupCompositeType> list);
    void release();
    GroupEntrance getEntrance(GroupCompositeType groupCompositeType);
    Object fetchEntranceCheck(GroupCompositeType groupCompositeType, SuspendLambda continuation);
    void reset();
    String getAccessCriteriaText(Context context, GroupAccessCriteriaCollection groupAccessCriteriaCollection);
    void clearCache();

}
