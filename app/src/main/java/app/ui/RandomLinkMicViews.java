/*
 * Declares the view accessors that a random link-mic list row offers in addition to its item-host
 * interface. Binders and holders use them to reach the row's controls, such as its status button.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;

public interface RandomLinkMicViews extends CohostItemHost {
   View getCloseView();

   TitleTextView getAvatarController();

   TitleTextView getNameController();

   View getOverlayView();

   LiveIconView getMicIcon();

   LoadingIconButton getStatusBarView();

   TitleTextView getLinkController();
}
