/*
 * Shared singleton that serves and refreshes the current user's recent activities, running on the
 * IO dispatcher through its coroutine context. fetchRecentActivity reads the list from the
 * per-user state. handleResponse rebuilds that list from an inbox data response and then reports
 * whatever it built.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.RecentActivityResponse;
import com.ss.android.ugc.aweme.im.common.model.RecentActivityResponseBody;
import com.ss.android.ugc.aweme.im.common.model.TiktokV1ImInboxDataGetResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

// Provider for recent activities
public final class RecentActivityProvider implements CoroutineContextHolder, RecentActivityCallback {
    public static final RecentActivityProvider INSTANCE = new RecentActivityProvider();
    public static final IoDispatcher4 dispatcher = CoroutineDispatchers.ioDispatcher;

    @Override
    public int getPropertyType() {
        // The property type comes from the recent activities entry of ConversationPropertyTypes,
        // which ties this provider to that one type.
        return ConversationPropertyTypes.CONVERSATION_PROPERTY_TYPES_RECENT_ACTIVITIES.getValue();
    }

    @Override
    public Object fetchRecentActivity() {
        RecentActivityServiceHolder holder = RecentActivityServiceHolder.get();
        String userId = CurrentUserHelperKt.getCurrentUserId();
        return holder.get(userId).get().getRecentActivities();
    }

    @Override
    public Unit onReset() {
        return Unit.INSTANCE;
    }

    @Override
    public Unit handleResponse(TiktokV1ImInboxDataGetResponse response) {
        RecentActivityServiceHolder holder = RecentActivityServiceHolder.get();
        String currentId = CurrentUserHelperKt.getCurrentUserId();
        RecentActivityState state = holder.get(currentId).get();
        // The state is cleared before parsing, so a response with no recent activity body still
        // leaves the state cleared.
        state.clear();

        List<RecentActivityInfo> updated = null;
        RecentActivityResponseBody body = response.recentActivity;
        if (body != null) {
            List<RecentActivityResponse> activities = body.getRecentActivityMap();
            if (activities != null) {
                updated = new ArrayList<>();
                // Each entry needs type 1 or 2, a creator id and an item id; any missing or
                // unknown field drops only that entry. For example, entries typed 1, 3, and 2 with
                // a null creator yield one POST entry.
                for (RecentActivityResponse act : activities) {
                    Integer type = act.getActivityType();
                    if (type == null) continue;
                    RecentActivityType mapped;
                    int td = type;
                    if (td == 1) {
                        mapped = RecentActivityType.RECENT_ACTIVITY_POST;
                    } else if (td == 2) {
                        mapped = RecentActivityType.RECENT_ACTIVITY_REPOST;
                    } else {
                        continue;
                    }
                    Long creatorId = act.getCreatorUserId();
                    if (creatorId == null) continue;
                    long creator = creatorId;
                    Long itemId = act.getItemId();
                    if (itemId == null) continue;
                    long item = itemId;
                    RecentActivityInfo info = new RecentActivityInfo(mapped, creator, item);
                    updated.add(info);
                }
                RecentActivityServiceHolder h2 = RecentActivityServiceHolder.get();
                String id2 = CurrentUserHelperKt.getCurrentUserId();
                // The list is stored whenever the response carries one, even when every entry was
                // dropped and the list is empty.
                h2.get(id2).setRecentActivities(updated);
            }
        }
        // updated stays null when the body or its list is missing, so reportList can receive null.
        ConversationIdUtils.reportList(updated);
        return Unit.INSTANCE;
    }

    @Override
    public void onStop() {
        // no-op
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return dispatcher;
    }
}
