/*
 * Declares the accessors a multi-host row exposes for its containers, text views, badge and
 * animated icon views. Many accessors take a boolean create flag, whose effect is decided by each
 * implementation. The callers shown in this document still null-check results even when they pass
 * true, so any of these accessors may return null.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public interface MultiHostFollowViews extends CohostItemHost {
   ImageView getBadgeImage();

   TextView getHintView();

   ViewGroup getCardContainer(boolean create);

   View getActionContainer(boolean create);

   ViewGroup getMenuContainer(boolean create);

   TextView getMessageView(boolean create);

   TextView getFollowTextView(boolean create);

   AvatarIconView getLoadingAnimator();

   TextView getErrorView(boolean create);

   ViewGroup getLeftContainer(boolean create);

   TextView getEmptyView();

   AvatarIconView getFadeAnimator();

   AvatarIconView getSlideAnimator();

   AvatarIconView getScaleAnimator();

   AvatarIconView getRotateAnimator();

   ViewGroup getRightContainer(boolean create);

   ViewGroup getIndicatorContainer(boolean create);

   CoHostGalleryBadgeView getBadgeStyle(boolean create);

   ViewGroup getHeaderContainer(boolean create);

   TextView getTitleView(boolean create);
}
