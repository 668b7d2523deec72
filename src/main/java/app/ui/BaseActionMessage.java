/*
 * Base for action-style public-area messages. Subclasses supply the image, clickability and
 * fallback handling, and may override the empty hooks and the color.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;

public abstract class BaseActionMessage<MESSAGE extends BaseMessage2> extends PublicAreaMessageItem<MESSAGE> {
  public BaseActionMessage(MESSAGE message){
    super(message);
  }

  public abstract boolean isClickable();

  @Override
  public User getUser(){
    // Action messages report no user.
    return null;
  }

  public abstract ImageModel getImage();

  public abstract void onImageFallback();

  /**
   * Hooks with empty defaults; ActionMessageHolder calls onBindLayout and onAfterBind during bind.
   */
  public void onPrepare(){
  }

  public void onBindLayout(){
  }

  public void onAfterBind(){
  }

  /**
   * Default tint string, parsed by the holder with Color.parseColor.
   */
  public String getBackgroundColor2(){
    return "#ff4e33";
  }

}
