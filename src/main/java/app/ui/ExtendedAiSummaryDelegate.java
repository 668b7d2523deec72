/*
 * Extended-screen adapter for AI summaries: a single fixed layout, an alternate theme and an
 * AISummaryViewHolder built from the host's flags.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ExtendedAiSummaryDelegate extends BaseModelAdapter {
  @Override
  public String getDebugName(){
    return "extended_ai_summary";
  }

  @Override
  public int getLayoutRes(){
    return R.layout.item_extended_ai_summary;
  }

  @Override
  public LayoutInflater wrapInflater(LayoutInflater inflater){
    return LiveThemeUtils.inflaterWithAltTheme(inflater);
  }

  @Override
  public AiReplyState createViewHolder(View view){
    return new AISummaryViewHolder(view,getHost().newLayout,getHost().avatarView,getHost().compact);
  }

}
