/*
 * Declares permission and account-type queries that each answer for one IM user; isRestricted
 * returns a boxed Boolean, so unlike the others its result may be null.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

/**
 * Checks on IM users.
 */
public interface ChatPermissionChecker {

    /**
     * Interface constant, implicitly static and final, pointing at the CurrentUserHolder
     * singleton.
     */
    CurrentUserHolder defaultChecker = CurrentUserHolder.INSTANCE;

    boolean isContactable(IMUser user);

    boolean isBusinessAccount(IMUser user);

    boolean isCreatorAccount(IMUser user);

    Boolean isRestricted(IMUser user);

    boolean isFriend(IMUser user);

    boolean isBlockedByUser(IMUser user);

    boolean canViewProfile(IMUser user);

    boolean isInboxEligible(IMUser user);

    boolean canUseAiAssistant(IMUser user);

    boolean canShowEntrance(IMUser user);

    boolean isInsightsAllowed(IMUser user);

    boolean canShowQuickReply(IMUser user);
}
