/*
 * Inert LiveEventHolder for the inbox top list. Its one effect comes from the constructor, which
 * makes an AvatarRingView non-clickable. canShow and isPlaying return false, createRecord returns
 * null, and the other callbacks do nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.profile.model.User;

public final class InboxTopPanelStub implements LiveEventHolder {
  /**
   * request must not be null, since its avatarView field is read directly.
   */
  public InboxTopPanelStub(PublishRequest3 request) {
    AvatarView10 avatarView = request.avatarView;
    // Only an AvatarRingView is made non-clickable; any other AvatarView10 keeps its current
    // setting.
    if (avatarView instanceof AvatarRingView) {
      View view = (View)avatarView;
      if (view != null)
        view.setClickable(false); 
    } 
  }
  
  @Override
  public final void onClose(String itemId) {}
  
  @Override
  public final boolean canShow(User user) {
    return false;
  }
  
  @Override
  public final RecScene getPlayer() {
    return RecScene.INBOX_TOP_LIST;
  }
  
  @Override
  public final void toggleView(View view, boolean visible) {}
  
  @Override
  public final boolean isPlaying() {
    return false;
  }
  
  @Override
  public final void stopPlayback() {}
  
  @Override
  public final void setListener(AvatarFrameMode mode) {}
  
  @Override
  public final void prepare() {}
  
  @Override
  public final AvatarFrameMode createRecord(User user) {
    return null;
  }
  
  @Override
  public final void release() {}
  
  @Override
  public final void reset() {}
}
