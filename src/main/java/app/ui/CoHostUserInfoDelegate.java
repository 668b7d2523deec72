/*
 * Binds a history anchor row into a multi-host user info view. It covers avatar click, avatar and
 * follow, nickname, verified badge, follow-status label, follower count, block reason and linked
 * users. The item is cast to a history anchor item, so this delegate must only receive that type.
 * A slot counter starts at 1 or 2 and goes down as the follower count and the block reason take up
 * space. Whether any slot is left decides the flag used to bind linked users. The shared singleton
 * holds no state.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.android.live.base.model.user.FollowInfo;
import com.bytedance.android.live.base.model.user.User;
import com.ss.android.ugc.tiktok.lite.R;

public final class CoHostUserInfoDelegate extends BaseMultiHostUserInfoViewHolderDelegate {
   public static final CoHostUserInfoDelegate INSTANCE = new CoHostUserInfoDelegate();

   @Override
   public final void bindItem(MultiHostUserInfoView holder, CohostRoomInfo info, boolean isBanned) {
      // Passing any other item type throws ClassCastException here.
      CoHostHistoryAnchorItem hRoom = (CoHostHistoryAnchorItem) info;
      User user = hRoom.room.getOwner();
      BaseMultiHostUserInfoViewHolderDelegate.bindAvatarClick(holder, hRoom, isBanned);
      bindAvatarAndFollow(holder, hRoom);

      TextView userNameView = holder.getUserNameView();
      // A null name view yields null current text. In that case the comparison differs unless the
      // nickname is also null, and setting the text is then skipped anyway because the view is
      // null.
      CharSequence currentName = userNameView != null ? userNameView.getText() : null;
      String nickName = UserNameFormatter.format(user);
      // The text is set only when it differs, which avoids redundant text updates when the same
      // item is bound again.
      if (!TextUtils.equals(currentName, nickName)) {
         TextView nameView = holder.getUserNameView();
         if (nameView != null) {
            nameView.setText(nickName);
         }
      }

      ImageView verifiedView = holder.getVerifiedBadge(true);
      if (verifiedView != null) {
         // 0 and 8 are View.VISIBLE and View.GONE, so the badge is shown only when the owner has
         // authentication info.
         ViewUtils5.setVisibility(user.getAuthenticationInfo() != null ? 0 : 8, verifiedView);
      }

      User followOwner = hRoom.room.getOwner();
      // The labelled block lets each known status break out right after showing its label. Only a
      // missing owner, missing follow info or an unrecognised status reaches the hiding code at
      // the end of the block.
      followStatus:
      {
         if (followOwner != null) {
            FollowInfo followInfo = followOwner.getFollowInfo();
            if (followInfo != null) {
               long status = followInfo.getFollowStatus();
               // Statuses 1, 2 and 3 each show the action container and the follow text, each with
               // its own string. Any other value, such as 0 or 4, falls through and hides both
               // views.
               if (status == 1L) {
                  View actionContainer = holder.getActionContainer(true);
                  if (actionContainer != null) {
                     ViewVisibility4.applyVisibility(0, actionContainer);
                  }
                  TextView followText = holder.getFollowTextView(true);
                  if (followText != null) {
                     followText.setText(DisplayUtils3.getStringResource(R.string.pxk));
                  }
                  TextView followTextView = holder.getFollowTextView(true);
                  if (followTextView != null) {
                     ViewVisibility4.applyVisibility(0, followTextView);
                  }
                  break followStatus;
               }
               if (status == 2L) {
                  View actionContainer = holder.getActionContainer(true);
                  if (actionContainer != null) {
                     ViewVisibility4.applyVisibility(0, actionContainer);
                  }
                  TextView followText = holder.getFollowTextView(true);
                  if (followText != null) {
                     followText.setText(DisplayUtils3.getStringResource(R.string.pxl));
                  }
                  TextView followTextView = holder.getFollowTextView(true);
                  if (followTextView != null) {
                     ViewVisibility4.applyVisibility(0, followTextView);
                  }
                  break followStatus;
               }
               if (status == 3L) {
                  View actionContainer = holder.getActionContainer(true);
                  if (actionContainer != null) {
                     ViewVisibility4.applyVisibility(0, actionContainer);
                  }
                  TextView followText = holder.getFollowTextView(true);
                  if (followText != null) {
                     followText.setText(DisplayUtils3.getStringResource(R.string.pxj));
                  }
                  TextView followTextView = holder.getFollowTextView(true);
                  if (followTextView != null) {
                     ViewVisibility4.applyVisibility(0, followTextView);
                  }
                  break followStatus;
               }
            }
         }

         // No known follow status: hide the follow views
         View actionContainer = holder.getActionContainer(true);
         if (actionContainer != null) {
            ViewHider.hide(actionContainer);
         }

         TextView followTextView = holder.getFollowTextView(true);
         if (followTextView != null) {
            ViewHider.hide(followTextView);
         }
      }

      int validFollowActionCount;
      // A negative count is treated as absent. The counter is 1 only when both counts are
      // negative, and 2 otherwise.
      if (hRoom.followerCount < 0L && hRoom.fallbackCount < 0L) {
         validFollowActionCount = 1;
      } else {
         validFollowActionCount = 2;
      }

      boolean hasMore;
      if (holder.getFollowerCountView() != null) {
         long count = hRoom.followerCount;
         // The fallback count is used only when followerCount is negative. For example,
         // followerCount -1 and fallbackCount 250 shows 250. If both are -1, the view is hidden
         // instead.
         if (count >= 0L || hRoom.fallbackCount >= 0L) {
            if (count < 0L) {
               count = hRoom.fallbackCount;
            }

            TextView countView = holder.getFollowerCountView();
            if (countView != null) {
               // The plural form is chosen from the count cast to int, while the number shown is
               // formatted from the full long value.
               countView.setText(DisplayUtils3.getQuantityStringFormatted(R.plurals.tm, (int) count, Long.valueOf(count)));
            }

            LiveUtilsKt.setVisible(holder.getFollowerCountView());
            // Inside this branch the counter is always 2, because a non-negative count rules out
            // the value 1. It therefore drops to 1 and hasMore is true.
            hasMore = --validFollowActionCount > 0;
         } else {
            LiveUtilsKt.setGone(holder.getFollowerCountView());
            hasMore = true;
         }
      } else {
         // Without a count view no slot is used, so the counter keeps its starting value.
         LiveUtilsKt.setGone(holder.getFollowerCountView());
         hasMore = true;
      }

      // A true result takes one more slot. For example, a shown follower count followed by a true
      // result brings the counter from 2 to 1 to 0.
      if (BaseMultiHostUserInfoViewHolderDelegate.bindBlockReasonStatus(holder, hRoom, hasMore)) {
         validFollowActionCount--;
      }

      // Continuing that example, a counter of 0 binds linked users with false. With only one of
      // the two slots taken, the counter is 1 and they are bound with true.
      boolean isFollowActionValid = validFollowActionCount > 0;

      BaseMultiHostUserInfoViewHolderDelegate.bindLinkedUsers(isFollowActionValid, holder, hRoom, false);
   }
}
