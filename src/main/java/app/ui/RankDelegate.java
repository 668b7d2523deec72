/*
 * In-game rank adapter: it inflates the standard rank layout and binds rows with RankTextHolder.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class RankDelegate extends BaseModelAdapter {
  @Override
  public int getLayoutRes(){
    return R.layout.item_in_game_rank;
  }

  @Override
  public AiReplyState createViewHolder(View view){
    return new RankTextHolder(view);
  }

}
