/*
 * Decides whether a paid video shows as locked. A video counts as locked only when it is paid
 * content with info present, and is not previewable, not purchased, not a collection intro, not
 * limited free and not authored by the current user.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PaidContentInfo;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.service.MiniDramaAccountService;

public final class PaidVideoLockChecker {
    public static final boolean isPaidVideoLocked(Aweme aweme) {
        // A null video or non-paid content is never locked.
        if (aweme == null || !aweme.isPaidContent) {
            return false;
        }
        PaidContentInfo paidContentInfo = aweme.mPaidContentInfo;
        if (paidContentInfo == null) {
            return false;
        }
        // Any one of preview, purchased video, purchased collection or collection intro is enough
        // to unlock the video.
        if (paidContentInfo.getShouldShowPreview() || paidContentInfo.getHasPurchasedVideo() || paidContentInfo.getHasPurchased() || paidContentInfo.isPaidCollectionIntro()) {
            return false;
        }
        MiniDramaAccountService.DEFAULT_IMPL.getClass();
        MiniDramaAccountService accountService = MiniDramaAccountServiceProvider.get();
        // If the account service or the current user id is missing, the author check is skipped
        // and the result depends on the limited-free flag alone.
        if (accountService != null) {
            String curUserId = accountService.getCurUserId();
            if (curUserId != null) {
                // the author's own videos are never locked
                User author = aweme.getAuthor();
                String uid;
                if (author == null || (uid = author.getUid()) == null) {
                    uid = "";
                }
                if (curUserId.equals(uid)) {
                    return false;
                }
            }
        }
        if (paidContentInfo.isLimitedFreeShortDrama()) {
            return false;
        }
        return true;
    }
}
