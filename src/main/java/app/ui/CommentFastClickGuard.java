/*
 * Decides the result of a comment-related tap on a post. When the user is not logged in, it shows
 * a login dialog instead. tryBlockUserClickAction logs the attempt, then either hands a logged-in
 * user to checkCommentAvailability or opens login and returns true. checkCommentAvailability walks
 * an ordered chain of post-state checks; the first match sets a toast text and either a fixed
 * result or none. A non-empty text is toasted unless silent, and with no fixed result the comment
 * service checks decide.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.comment.services.CommentService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeStatus;
import com.ss.android.ugc.tiktok.lite.R;

public final class CommentFastClickGuard {

    public static final CommentFastClickGuard INSTANCE = new CommentFastClickGuard();

    /**
     * Returns true for a null post. Branch order matters: a post with isCmtSwt set returns true at
     * the first branch even if it is also taken down. Most branches dereference hostActivity, so
     * it must be non-null whenever the post is.
     */
    public static final boolean checkCommentAvailability(HostActivity hostActivity, Aweme aweme, boolean silent) {
        boolean allowed = true;
        if (aweme == null) {
            return true;
        }
        String str;
        Boolean bool;
        AwemeStatus statusSafety;
        // str is the toast text, where empty means no toast. bool is the fixed result; null means
        // no branch decided and the service checks at the end run.
        if (aweme.isCmtSwt()) {
            str = hostActivity.getString(R.string.c43);
            bool = Boolean.TRUE;
        } else if (AwemeExtKt.isScheduleVideo(aweme) || (aweme.getVideoControl() != null && aweme.getVideoControl().timerStatus == 0)) {
            // Scheduled posts, or posts whose video control has timerStatus 0, end with true and
            // no toast.
            str = "";
            bool = Boolean.TRUE;
        } else if (TakeDownUtils.isTakenDown(aweme)) {
            // Taken-down posts toast the take-down text built from the post and end with false.
            str = TakeDownUtils.getTakeDownText(R.string.yk5, aweme);
            bool = Boolean.FALSE;
        } else if (!aweme.isCanPlay()) {
            // Unplayable posts get the image message if they are image posts and the generic one
            // otherwise, and end with false.
            str = AwemeExtKt.isImage(aweme) ? hostActivity.getString(R.string.jyp) : hostActivity.getString(R.string.yk5);
            bool = Boolean.FALSE;
        } else if (AwemeExtKt.getStatusSafety(aweme) != null
                && (statusSafety = AwemeExtKt.getStatusSafety(aweme)) != null && statusSafety.isDelete()) {
            // A null safety status skips both safety branches. Deleted status, or status that
            // disallows comments, ends with false.
            str = hostActivity.getString(R.string.yis);
            bool = Boolean.FALSE;
        } else if (AwemeExtKt.getStatusSafety(aweme) != null
                && ((statusSafety = AwemeExtKt.getStatusSafety(aweme)) == null || !statusSafety.isAllowComment())) {
            str = hostActivity.getString(R.string.eji);
            bool = Boolean.FALSE;
        } else {
            AwemePermissionUtils.INSTANCE.getClass();
            // Restricted, unpermitted posts end with false unless the current user is the author;
            // a post with no author counts as someone else's.
            if (AwemePermissionUtils.isRestricted(aweme) && !AwemePermissionUtils.isPermitted(aweme) && (aweme.getAuthor() == null
                    || !TextUtils.equals(aweme.getAuthor().getUid(), ((AccountService) ServiceLocator31.getAccountService()).getCurUser().getUid()))) {
                str = hostActivity.getString(R.string.j7k);
                bool = Boolean.FALSE;
            } else {
                INSTANCE.getClass();
                // Only the author's own post with private status 1 gets a fixed result here
                // (true); every other post leaves bool null.
                if (AwemeExtKt.getStatusSafety(aweme) != null) {
                    statusSafety = AwemeExtKt.getStatusSafety(aweme);
                    if (statusSafety != null && statusSafety.getPrivateStatus() == 1 && aweme.getAuthor() != null
                            && TextUtils.equals(aweme.getAuthor().getUid(), ((AccountService) ServiceLocator31.getAccountService()).getCurUser().getUid())) {
                        // The author's own private post: offer the visibility dialog unless silenced.
                        if (!AwemeTypeChecker2.isExempt(aweme) && !silent) {
                            // The action sheet is built first because the right button's listener
                            // takes it.
                            CommentActionSheet commentActionSheet = new CommentActionSheet(hostActivity);
                            commentActionSheet.setListener(new AwemeDialogListener());
                            commentActionSheet.setAweme(aweme);
                            ActionDialogBuilder actionDialogBuilder = new ActionDialogBuilder(hostActivity);
                            actionDialogBuilder.setMessage(R.string.qfl);
                            actionDialogBuilder.addLeftButton(R.string.ek3, new DialogClickListener2(aweme, 0), false);
                            actionDialogBuilder.addRightButton(R.string.kcn, new BlockDialogClickListener(commentActionSheet, aweme, 0), false);
                            new AlertDialogShower(actionDialogBuilder).show();
                        }
                        bool = Boolean.TRUE;
                    } else {
                        bool = null;
                    }
                } else {
                    bool = null;
                }
                str = "";
            }
        }
        // Toasts any non-empty text, including the true result of the first branch, but never when
        // silent.
        if (StringParser.isNotEmpty(str) && !silent) {
            ToastBuilder6 toastBuilder = new ToastBuilder6(hostActivity);
            toastBuilder.setText(str);
            toastBuilder.show();
        }
        if (bool != null) {
            return bool;
        }
        CommentService.INSTANCE.getClass();
        // With no fixed result, returns false only when the service cannot show comments, the
        // entry is visible, the post is not unlocked and FollowStateChecker is inactive. Any other
        // combination returns true.
        if (!CommentServiceProvider.get().canShowComment(aweme) && CommentServiceProvider.get().isCommentEntryVisible(aweme)) {
            AwemePermissionUtils.INSTANCE.getClass();
            if (!AwemePermissionUtils.isCommentUnlocked(aweme) && !FollowStateChecker.isActive()) {
                allowed = false;
            }
        }
        return allowed;
    }

    /**
     * Returns true at once for a null activity. str and str2 go to the login dialog, and str2 is
     * also logged as the action label; the source is only logged.
     */
    public static final boolean tryBlockUserClickAction(HostActivity hostActivity, Aweme aweme, String str, String str2, CommentContextSource commentContextSource) {
        if (hostActivity == null) {
            return true;
        }
        boolean login = ((AccountService) ServiceLocator31.getAccountService()).isLogin();
        // A null source logs hash 0 and null entry fields.
        Logger17.info("AwemeStatusHelper", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("tryBlockUserClickAction aweme ==>").append(aweme != null ? aweme.getAid() : null).append(" actionLabel:").append(str2).append(" hasSource:").append(commentContextSource != null ? commentContextSource.hashCode() : 0).append(" enterFrom:").append(commentContextSource != null ? CommentContextSourceKt.enterFrom(commentContextSource) : null).append(" enterMethod:").append(commentContextSource != null ? CommentContextSourceKt.enterMethod(commentContextSource) : null).append(" eventType:").append(commentContextSource != null ? CommentContextSourceKt.eventType(commentContextSource) : null)));
        if (login) {
            // Logged-in users get the full check with toasts enabled.
            return checkCommentAvailability(hostActivity, aweme, false);
        }
        // Null texts become empty before reaching the login dialog.
        if (str == null) {
            str = "";
        }
        if (str2 == null) {
            str2 = "";
        }
        // Tracking parameters are the post id, author id and log_pb; each is null when aweme is
        // null.
        LogParams2 logParams = new LogParams2();
        ViewUtils5.putParam("group_id", aweme != null ? aweme.getAid() : null, logParams.params);
        ViewUtils5.putParam("author_id", aweme != null ? AwemeExtKt.getAuthorUid(aweme) : null, logParams.params);
        ViewUtils5.putParam("log_pb", AwemeUtils3.getLogPb(aweme != null ? aweme.getAid() : null), logParams.params);
        LoginDialogHelper.showLogin(hostActivity, str, str2, logParams.params, null);
        return true;
    }
}
