/*
 * Shows a load-more row that adds one GuideTextView to its container on the first bind and ignores
 * later binds.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class EmotePollLoadMoreViewHolder extends PollViewHolder {
  public final ViewGroup container;
  public final View view;
  private GuideTextView guideView;

  public EmotePollLoadMoreViewHolder(View view2) {
    super(view2);
    this.view = view2;
    this.container = (ViewGroup) view2.findViewById(R.id.n1y);
  }

  @Override
  public final void bindItem(PollItem item, DataSource2 dataSource) {
    // A second bind, such as after recycling, keeps the existing guide view instead of adding a
    // duplicate.
    if (this.guideView != null) {
      return;
    }
    this.guideView = new GuideTextView(this.view.getContext(), null);
    this.container.addView(this.guideView);
  }
}
