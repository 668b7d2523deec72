/*
 * Adapter for AI summary rows whose layout and holder both depend on the host's newLayout flag,
 * inflated with an alternate theme.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class AiSummaryDelegate extends BaseModelAdapter {
  @Override
  public String getDebugName(){
    return "ai_summary_common";
  }

  @Override
  public int getLayoutRes(){
    // The host flag picks the layout: true gives item_ai_summary_new, false gives item_ai_summary.
    int layoutRes = getHost().newLayout ? R.layout.item_ai_summary_new : R.layout.item_ai_summary;
    return layoutRes;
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
