/*
 * Handles an inner user-list change for a LinkRoleInfo2. It logs the change type and source and,
 * when a setting allows, hands listeners the old and new user-cache lists. It then calls
 * getItems(true) on each user list except crossUsers, and finishes with notifyChanged.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRustCohostPrepareStateFix;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InnerUserListChangedAction extends LambdaBase implements Function0 {
    public final int listChangeType;
    public final ListChangeSource source;
    public final LinkRoleInfo2 userManager;
    /**
     * This is fixed at false, so the 31 branch below is never chosen and notifyChanged always
     * receives listChangeType, including 0.
     */
    public final boolean forceReset = false;

    public InnerUserListChangedAction(int listChangeType, ListChangeSource source, UserManagerImpl userManager) {
        super(0);
        this.listChangeType = listChangeType;
        this.source = source;
        this.userManager = userManager;
    }

    @Override
    public final Object invoke() {
        TrackerLogger.log(6, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onInnerUserListChange").append(", listChangeType = ").append(listChangeType).append(", source <").append(source).append('>')), userManager.tag);
        List<LinkUser> oldUserList = userManager.userCache.getItems(false);
        List<LinkUser> newUserList = userManager.userCache.getItems(true);
        // Listeners receive this through onCrossUsersChanged, even though this action handles the
        // inner lists.
        if (LinkMicRustCohostPrepareStateFix.INSTANCE.enable()) {
            for (LinkListener2 it : userManager.listeners) {
                it.onCrossUsersChanged(oldUserList, newUserList);
            }
        }
        boolean z4 = true;
        // The results are discarded. Unlike the cross-list action, this one does not touch
        // crossUsers and does not run updateList.
        userManager.linkedUsers.getItems(true);
        userManager.audienceUsers.getItems(true);
        userManager.inviteUsers.getItems(true);
        userManager.onlineUsers.getItems(true);
        userManager.pendingUsers.getItems(true);
        userManager.speakingUsers.getItems(true);
        userManager.cohostUsers.getItems(true);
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
