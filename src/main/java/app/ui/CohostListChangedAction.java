/*
 * Handles a cross user-list change for a LinkRoleInfo2. It logs the change and, when a setting
 * allows, hands listeners the old and new user-cache lists. It then calls getItems(true) on each
 * user list. In cohost mode it rebuilds the timestamps and pushes a deduplicated merge of cross
 * and cache users through updateList, before calling notifyChanged.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicCohostWillJoinCrashFix;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRustCohostPrepareStateFix;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CohostListChangedAction extends LambdaBase implements Function0 {
    public final int listChangeType;
    public final ListChangeSource source;
    public final LinkRoleInfo2 userManager;
    /**
     * This is fixed at true, so the reset decision below depends only on listChangeType.
     */
    public final boolean forceReset = true;

    public CohostListChangedAction(int listChangeType, ListChangeSource source, UserManagerImpl userManager) {
        super(0);
        this.listChangeType = listChangeType;
        this.source = source;
        this.userManager = userManager;
    }

    @Override
    public final Object invoke() {
        TrackerLogger.log(6, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onCrossUserListChange").append(", listChangeType = ").append(listChangeType).append(", source <").append(source).append('>')), userManager.tag);
        List<LinkUser> oldUserList = userManager.userCache.getItems(false);
        final List<LinkUser> newUserList = userManager.userCache.getItems(true);
        if (LinkMicRustCohostPrepareStateFix.INSTANCE.enable()) {
            for (LinkListener2 it : userManager.listeners) {
                it.onCrossUsersChanged(oldUserList, newUserList);
            }
        }
        boolean z4 = true;
        // The return values of these calls are dropped. Only the crossUsers result is kept, in
        // crossList.
        userManager.linkedUsers.getItems(true);
        userManager.audienceUsers.getItems(true);
        userManager.inviteUsers.getItems(true);
        userManager.onlineUsers.getItems(true);
        userManager.pendingUsers.getItems(true);
        userManager.speakingUsers.getItems(true);
        userManager.cohostUsers.getItems(true);
        final List<LinkUser> crossList = userManager.crossUsers.getItems(true);
        if (userManager.cohostMode) {
            if (LinkMicCohostWillJoinCrashFix.INSTANCE.enable()) {
                // The map is cleared first so that ids no longer in crossList do not keep old
                // entries.
                userManager.timestamps.clear();
                for (LinkUser user : crossList) {
                    Long userId = user.getUserId();
                    if (userId != null) {
                        long longValue = userId;
                        LinkMicSession5 session = userManager.session;
                        // A missing session or a missing timestamp stores 0; for example, user 42
                        // with a null session maps 42 to 0L. Users with a null id are skipped.
                        Long timestamp = session != null ? session.findTimestamp(longValue) : null;
                        userManager.timestamps.put(longValue, timestamp != null ? timestamp : 0L);
                    }
                }
            }
            final LinkRoleInfo2 linkRoleInfo2 = userManager;
            final ListChangeSource listChangeSource = source;
            final List<LinkUser> list = crossList;
            final List<LinkUser> list2 = newUserList;
            // Keep only the first user per link mic id
            HashSet hashSet = new HashSet();
            ArrayList arrayList = new ArrayList();
            for (Object linkUser : (ArrayList) ListUtils17.mergeLists(list, list2)) {
                // HashSet.add returns false for a repeated id, so the first user per link mic id
                // in merge order wins: [A(1), B(2), C(1)] keeps [A, B].
                if (hashSet.add(((LinkUser) linkUser).getLinkMicId())) {
                    arrayList.add(linkUser);
                }
            }
            linkRoleInfo2.updateList(listChangeSource, arrayList);
        }
        // Because forceReset is true, type 0 is notified as 31, and any other type, such as 4, is
        // passed through unchanged.
        if (listChangeType != 0 || !forceReset) {
            z4 = false;
        }
        if (z4) {
            userManager.notifyChanged(31);
        } else {
            userManager.notifyChanged(listChangeType);
        }
        return Unit.INSTANCE;
    }
}
