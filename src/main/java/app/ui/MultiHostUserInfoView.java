/*
 * Combines the item-host, user-info-panel and follow-view interfaces, and adds accessors for the
 * name, avatar, verified badge, follower count and other parts of a multi-host user row. The
 * history anchor delegate binds through this interface, reading the user name, verified badge and
 * follower count views and null-checking each one before use. Accessors that take a boolean follow
 * the same create-flag pattern as the follow views.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.android.live.design.view.icon.LiveIconView;

public interface MultiHostUserInfoView extends CohostItemHost, UserInfoPanelViews, MultiHostFollowViews {
   TextView getExtraInfoView();

   AvatarImageView getAvatarView();

   AvatarIconView getBadgeController(boolean create);

   TextView getActionButton(boolean create);

   ViewGroup getBodyContainer();

   View getRootView();

   LoadingIconButton getLayoutInfo();

   ViewGroup getInfoContainer(boolean create);

   TextView getNicknameView();

   ViewGroup getContentContainer(boolean create);

   AvatarIconView getProgressController(boolean create);

   AvatarIconView getLevelController(boolean create);

   TextView getCountView();

   TextView getLabelView(boolean create);

   TextView getOwnerNameView();

   TextView getUserNameView();

   ImageView getVerifiedBadge(boolean create);

   TextView getFollowerCountView();

   RingIndicatorView getHeaderModel();

   TextView getTimeView(boolean create);

   LiveIconView getIconView();

   ImageView getCoverImage();

   TextView getDescriptionView(boolean create);

   TitleTextView getButtonGroup(boolean create);

   TextView getStatusView(boolean create);

   ViewGroup getBottomContainer();

   ViewGroup getTopContainer(boolean create);
}
