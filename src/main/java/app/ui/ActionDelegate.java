/*
 * Adapter for action messages: it inflates the action item layout and wraps each inflated view in
 * an ActionMessageHolder.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ActionDelegate extends BaseModelAdapter {
  @Override
  public String getDebugName(){
    return "action";
  }

  @Override
  public int getLayoutRes(){
    return R.layout.item_action_message;
  }

  @Override
  public AiReplyState createViewHolder(View view){
    return new ActionMessageHolder(view);
  }

}
