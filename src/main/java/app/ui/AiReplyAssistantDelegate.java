/*
 * Adapter for AI reply assistant rows; it inflates with an alternate theme and builds an
 * AiReplyFragment from the host's newLayout, avatarView and compact settings.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class AiReplyAssistantDelegate extends BaseModelAdapter {
  @Override
  public String getDebugName(){
    return "ai_reply_assistant";
  }

  @Override
  public int getLayoutRes(){
    return R.layout.item_ai_reply_assistant;
  }

  @Override
  public LayoutInflater wrapInflater(LayoutInflater inflater){
    return LiveThemeUtils.inflaterWithAltTheme(inflater);
  }

  @Override
  public AiReplyState createViewHolder(View view){
    return new AiReplyFragment(view,getHost().newLayout,getHost().avatarView,getHost().compact);
  }

}
