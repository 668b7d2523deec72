/*
 * Binds an action message onto its row: avatar image or placeholder, a badge, content text, a
 * tinted background and an optional click handler. The message's hook methods run in a fixed order
 * inside bind: onImageFallback only when there is no image, then onBindLayout, then onAfterBind
 * after the text and before the color.
 */
package app.ui;

import Y.ACListenerS125S0100000_6;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class ActionMessageHolder extends BaseMessageHolder2 {
  public final View backgroundView;
  public final ImageView avatarView;
  public final ImageView badgeView;
  public final TextView textView;
  public final ACListenerS125S0100000_6 clickListener;

  public ActionMessageHolder(View view){
    super(view);
    avatarView = (ImageView)view.findViewById(R.id.action_avatar);
    badgeView = (ImageView)view.findViewById(R.id.action_badge);
    textView = (TextView)view.findViewById(R.id.action_content);
    backgroundView = view.findViewById(R.id.action_background);
    // One listener instance is built per holder and reused on every bind instead of being created
    // each time.
    clickListener = new ACListenerS125S0100000_6(this,467);
  }

  @Override
  public void bind(MessageContext3 context,ChatMessage3 chatMessage){
    BaseActionMessage message = (BaseActionMessage)chatMessage;
    // The loader gets the avatar view's current size, which Android reports as 0 until the view
    // has been laid out.
    if(message.getImage() != null){
      ImageLoader13.loadImage(avatarView,message.getImage(),avatarView.getWidth(),avatarView.getHeight());
    }
    else{
      message.onImageFallback();
      avatarView.setBackgroundResource(R.drawable.action_avatar_placeholder);
    }
    message.onBindLayout();
    // Badge visibility follows isClickable; 8 is View.GONE, so non-clickable rows take no space
    // for the badge.
    if(!message.isClickable()){
      ViewUtils5.setVisibility(8,badgeView);
    }
    else{
      ViewUtils5.setVisibility(View.VISIBLE,badgeView);
    }
    // Empty or null content still sets "" so the text from an earlier bind of this holder is
    // replaced.
    if(!TextUtils.isEmpty(message.getContent())){
      textView.setText(message.getContent());
    }
    else{
      textView.setText("");
    }
    message.onAfterBind();
    // Runs whenever the color string is non-empty, which includes the base class default. A
    // background that is not a GradientDrawable or a string Color.parseColor rejects throws; the
    // error is logged and the background stays as it was.
    if(!TextUtils.isEmpty(message.getBackgroundColor2())){
      try{
        GradientDrawable gradient = (GradientDrawable)backgroundView.getBackground();
        gradient.setColor(Color.parseColor(message.getBackgroundColor2()));
      }
      catch(Exception e){
        ViewUtils5.logException(e);
      }
    }
    // The message is stored as the row's tag before the listener is attached. Non-clickable rows
    // hand null to the same helper, so every bind sets the listener again.
    if(message.isClickable()){
      itemView.setTag(message);
      View view = itemView;
      ViewUtils5.setClickListenerSafe(clickListener,view);
    }
    else{
      ViewUtils5.setClickListenerSafe(null,itemView);
    }
  }

}
