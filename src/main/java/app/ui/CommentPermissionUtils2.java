/*
 * Static checks that decide whether a comment can be made into a post and whether a video allows
 * that, plus a pass-through that asks an external service for a gradient background pair computed
 * from a bitmap. Each check returns false for null input.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.InteractPermission;
import com.ss.android.ugc.aweme.feed.model.InteractionPermission;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.services.IExternalService;

import kotlin.Pair;

public final class CommentPermissionUtils2 {
   public static final Pair<Integer, Integer> getGradientBackground(Bitmap bitmap) {
      return ServiceManager.get().getService(IExternalService.class).abilityService().processService().calculateGradientBackground(bitmap);
   }

   /**
    * Returns true only for a plain comment (type 1, no image list, no gift) whose checked flag is
    * set and whose author is the current user or has no uid.
    */
   public static final boolean isAddAsPostCommentChecked(Comment comment) {
      if (comment == null) {
         return false;
      }
      if (!comment.getIsCommentPostChecked()) {
         return false;
      }
      // A missing user or uid passes the ownership test. Only a known uid that differs from the
      // current user fails it.
      User user = comment.getUser();
      if (user != null) {
         String uid = user.getUid();
         if (uid != null && !uid.equals(AccountProxy.getUserService().getCurUserId())) {
            return false;
         }
      }
      if (comment.getCommentType() != 1) {
         return false;
      }
      if (comment.getImageList() != null) {
         return false;
      }
      return comment.getGift() == null;
   }

   /**
    * Applies the same ownership and plain-comment rules as isAddAsPostCommentChecked. Instead of
    * the checked flag, it requires status 1, 7 or 4 and that CommentPostManager does not already
    * hold the comment.
    */
   public static final boolean isAddAsPostCommentAllowed(Comment comment) {
      if (comment == null) {
         return false;
      }
      User user = comment.getUser();
      if (user != null) {
         String uid = user.getUid();
         if (uid != null && !uid.equals(((AccountUserServiceImpl) AccountProxy.getUserService()).getCurUserId())) {
            return false;
         }
      }
      if (comment.getStatus() != 1 && comment.getStatus() != 7 && comment.getStatus() != 4) {
         return false;
      }
      if (comment.getCommentType() != 1) {
         return false;
      }
      if (comment.getImageList() != null) {
         return false;
      }
      if (comment.getGift() != null) {
         return false;
      }
      return !CommentPostManager.hasComment(comment);
   }

   /**
    * Decides whether comments on this video may be added as posts. The video must be public, its
    * author must not be an accurate private account, and the current user must not be of account
    * type 3.
    */
   public static final boolean canAddComment(Aweme aweme) {
      if (aweme == null) {
         return false;
      }
      User author = aweme.getAuthor();
      if (author != null && author.isAccuratePrivateAccount()) {
         return false;
      }
      if (!AwemeExtKt.isPublic(aweme)) {
         return false;
      }
      IAccountUserService service = AccountProxy.getUserService();
      if (service != null) {
         User curUser = service.getCurUser();
         if (curUser != null && curUser.getAccountType() == 3) {
            return false;
         }
      }
      // Excluded videos, photo mode, aweme type 160 and subscriber-only videos never qualify.
      // Videos that are themselves comment posts or ad traffic do not qualify either.
      if (!AwemeTypeUtils.isExcluded(aweme) && !AwemeExtKt.isPhotoMode(aweme) && aweme.getAwemeType() != 160
            && !aweme.isSubOnlyVideo()) {
         if (aweme.getIsCommentPostVideo()) {
            return false;
         }
         if (AwemeExtKt.isAdTraffic(aweme)) {
            return false;
         }
         // Restricted comment settings only pass for a follow status of 2 or the current user's own video.
         commentRestricted: {
            // The restriction applies when the video's or its author's comment setting is 1.
            // Otherwise the block is skipped.
            if (aweme.getCommentSetting() != 1) {
               User settingAuthor = aweme.getAuthor();
               if (settingAuthor == null || settingAuthor.getCommentSetting() != 1) {
                  break commentRestricted;
               }
            }
            User followedAuthor = aweme.getAuthor();
            // A null author falls through here without failing, since only a known uid that
            // differs from the current user returns false.
            if (followedAuthor == null || followedAuthor.getFollowStatus() != 2) {
               User ownerAuthor = aweme.getAuthor();
               if (ownerAuthor != null) {
                  String uid = ownerAuthor.getUid();
                  if (uid != null && !uid.equals(AccountProxy.getUserService().getCurUserId())) {
                     return false;
                  }
               }
            }
         }
         // This is the final gate: the result is true only if the allow-adding-comment-as-post
         // permission has status 0. A missing permission returns false.
         InteractPermission interactPermission = aweme.getInteractPermission();
         if (interactPermission != null) {
            InteractionPermission allowAddingCommentAsPost = interactPermission.getAllowAddingCommentAsPost();
            if (allowAddingCommentAsPost != null && allowAddingCommentAsPost.getStatus() == 0) {
               return true;
            }
         }
      }
      return false;
   }
}
