/*
 * Extended-screen in-game rank adapter: it inflates a fixed layout and binds rows with
 * RankTextHolder.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ExtendedRankDelegate extends BaseModelAdapter {
  @Override
  public String getDebugName(){
    return "extended_in_game_rank";
  }

  @Override
  public int getLayoutRes(){
    return R.layout.item_extended_in_game_rank;
  }

  @Override
  public AiReplyState createViewHolder(View view){
    return new RankTextHolder(view);
  }

}
