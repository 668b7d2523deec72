/*
 * Decides whether a video qualifies as the current user's own dubbed video.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

public final class OwnAwemeFilter {
    /**
     * The checks run in order, and each runs only if the one before it passed. The user must be
     * the author, dubbing must have been recorded as shown for the video's aid, the permission
     * check must pass, and the video must not be hidden. Example: the author's video with no shown
     * record returns false without asking the permission checker.
     */
    public static final boolean isOwnAwemeEligible(Aweme aweme) {
        NFactory accountService = (NFactory) ServiceLocator31.getAccountService();
        String curUserId = accountService.getCurUserId();
        // The current user id is the receiver of equals, so a null author uid simply gives false.
        boolean isAuthor = curUserId.equals(AwemeExtKt.getAuthorUid(aweme));
        boolean authorCheck = isAuthor;
        
        boolean dubbingShown = false;
        if (authorCheck) {
            IUserDubbingService dubbingService = CaptionKevaServiceHolder.getCaptionKevaService();
            String aid = aweme.getAid();
            dubbingShown = dubbingService.wasDubbingShown(aid);
        }
        
        boolean permissionCheck = false;
        if (dubbingShown) {
            AwemePermissionChecker permissionChecker = AwemePermissionChecker.getInstance();
            permissionCheck = permissionChecker.checkPermission(aweme);
        }
        
        boolean visibilityCheck = false;
        if (permissionCheck) {
            AwemeUtils utils = AwemeUtils.INSTANCE;
            // Visible only when isHidden returns false. A true result keeps the whole method's
            // answer false.
            boolean isHidden = utils.isHidden(aweme, false);
            if (!isHidden) {
                visibilityCheck = true;
            }
        }
        return visibilityCheck;
    }
}
