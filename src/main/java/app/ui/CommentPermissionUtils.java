/*
 * Decides whether the current user may comment on a post from the author's comment setting, the
 * post's own setting and the viewer's relation to the author. Setting 0 allows everyone, 1 needs
 * AwemeFilter3.isMutualFriend and 2 needs AwemeFilter3.isFollowing. Setting 3 or any unknown value
 * blocks commenting. canComment and canCommentLenient differ only when the viewer is the author.
 * hasCommentDisabled tests for 3 directly, and showCommentAlert shows a dialog with a single
 * positive button that cannot be cancelled.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.tiktok.lite.R;

public final class CommentPermissionUtils {

    public static boolean canComment(Aweme aweme) {
        // A missing post or author is treated as allowed.
        if (aweme == null || aweme.getAuthor() == null) {
            return true;
        }
        User author = aweme.getAuthor();
        int commentSetting = author.getCommentSetting();

        // On the user's own post the author's stored setting is ignored; instead the signed-in
        // user's current setting and the post's setting must both differ from 3.
        if (ServiceManager.get().getService(IAccountService.class).userService().isCurrentUser(author.getUid())) {
            int currentUserSetting = ServiceManager.get()
                    .getService(IAccountService.class).userService().getCurUser().getCommentSetting();
            return currentUserSetting != 3 && aweme.getCommentSetting() != 3;
        }

        // For other viewers only the author's setting counts and the post's own setting is not
        // read; for example, setting 2 returns isFollowing(aweme) and setting 7 returns false.
        switch (commentSetting) {
            case 0:
                return true;
            case 1:
                AwemeFilter3.INSTANCE.getClass();
                return AwemeFilter3.isMutualFriend(aweme);
            case 2:
                AwemeFilter3.INSTANCE.getClass();
                return AwemeFilter3.isFollowing(aweme);
            case 3:
            default:
                return false;
        }
    }

    public static boolean isFollowingAllowed(Aweme aweme) {
        if (aweme == null) {
            return false;
        }
        // Both conditions are needed: the viewer follows the author and ShareFeatureGate is on; a
        // null post gives false.
        return UserUtils.isFollowing(AwemeExtKt.getAuthorUid(aweme)) && ShareFeatureGate.isEnabled();
    }

    public static void showCommentAlert(Context context, int textResId, String defaultText) {
        if (context == null) {
            return;
        }
        AlertDialogBuilder2 builder = new AlertDialogBuilder2(context);
        builder.setMessageRes(textResId);
        builder.message = defaultText;
        // The only button is the positive one, given a null listener; cancelable is set to false
        // before the dialog is shown.
        builder.setPositiveButton(R.string.egy, null, false);
        builder.cancelable = false;
        new AlertDialogShower(builder).show();
    }

    /**
     * 宽松版评论权限检查：当前用户为作者时直接允许。
     */
    public static boolean canCommentLenient(Aweme aweme) {
        if (aweme == null || aweme.getAuthor() == null) {
            return true;
        }
        User author = aweme.getAuthor();
        int setting = author.getCommentSetting();

        // Unlike canComment, the author always passes here, even with comments set to 3.
        if (ServiceManager.get().getService(IAccountService.class).userService().isCurrentUser(author.getUid())) {
            return true;
        }
        switch (setting) {
            case 0:
                return true;
            case 1:
                AwemeFilter3.INSTANCE.getClass();
                return AwemeFilter3.isMutualFriend(aweme);
            case 2:
                AwemeFilter3.INSTANCE.getClass();
                return AwemeFilter3.isFollowing(aweme);
            case 3:
            default:
                return false;
        }
    }

    /**
     * 判断作者或视频是否关闭了评论功能
     */
    public static final boolean hasCommentDisabled(Aweme aweme) {
        // A null post or author gives false, the opposite of canComment's default; the author's or
        // the post's setting being 3 gives true.
        return aweme != null && aweme.getAuthor() != null
                && (aweme.getAuthor().getCommentSetting() == 3
                    || aweme.getCommentSetting() == 3);
    }
}
