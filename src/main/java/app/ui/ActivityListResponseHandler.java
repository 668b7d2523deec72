/*
 * A two-argument observer of the activity list success field that renders the fetched activities
 * in the assem. When the OneShot carries response data, it hides the loading view. A null or empty
 * list then shows the error status. Otherwise it records the item count, wraps each activity in a
 * SubSpaceActivityData with a click tracker, sends a "show" event and hands the new items to the
 * PowerList state.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpaceActivityInfo;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.activity.assem.SubSpaceActivityContentAssem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import webcast.api.pgc_sub.PGCSpaceActivityListResponse;

public final class ActivityListResponseHandler extends LambdaBase implements Function2 {
    public final SubSpaceActivityContentAssem assembly;

    public ActivityListResponseHandler(SubSpaceActivityContentAssem assembly) {
        super(2);
        this.assembly = assembly;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OneShot oneShot = (OneShot) obj2;
        // Only the second argument is read. A null OneShot or a null value leaves the loading view
        // and the list untouched.
        PGCSpaceActivityListResponse.ResponseData responseData = oneShot == null ? null : (PGCSpaceActivityListResponse.ResponseData) oneShot.value;
        if (responseData != null) {
            SubSpaceActivityContentAssem subSpaceActivityContentAssem = this.assembly;
            LoadingView loadingView = subSpaceActivityContentAssem.loadingView;
            if (loadingView != null) {
                LiveUtilsKt.setInvisible(loadingView);
            }
            // An empty list is handled like a failed fetch, so the user sees the error status
            // rather than an empty list.
            if (responseData.activityList == null || responseData.activityList.isEmpty()) {
                subSpaceActivityContentAssem.showErrorStatus();
            } else {
                List<SpaceActivityInfo> list = responseData.activityList;
                // messageCount becomes the number of activities, for example 3 for a three-item
                // response.
                subSpaceActivityContentAssem.messageCount = list != null ? list.size() : 0;
                List<SpaceActivityInfo> list2 = responseData.activityList;

                if (list2 != null) {
                    ArrayList arrayList = new ArrayList<>(CollectionUtils2.capacityFor(list2, 10));
                    for (SpaceActivityInfo spaceActivityInfo : list2) {
                        SubSpaceActivityData activityData = new SubSpaceActivityData(spaceActivityInfo);
                        // Each item gets its own ActivityClickTracker, and all of them report to
                        // the same assem.
                        activityData.clickCallback = new ActivityClickTracker(subSpaceActivityContentAssem);
                        arrayList.add(activityData);
                    }
                    // The show event is sent once per non-empty response, before the items reach
                    // the list.
                    subSpaceActivityContentAssem.sendActionEvent("show");
                    PowerList powerList = subSpaceActivityContentAssem.listView;
                    if (powerList != null) {
                        ListState11 state = powerList.getState();
                        if (state != null) {
                            // Items are set only when the list view and its state both exist. The
                            // count and the show event happen even when they don't.
                            state.setItems(arrayList, null);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
