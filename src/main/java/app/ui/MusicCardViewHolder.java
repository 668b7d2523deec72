package app.ui;

import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Music list holder that, on each bind, shows either a numeric rank or a fallback icon for the
 * item, and colors whichever one is visible.
 */
public class MusicCardViewHolder extends MusicViewHolder {
  public final TuxTextView rankText;
  public final TuxIconView rankIcon;
  public MusicCardViewHolder(MusicSectionConfig config, View view, MusicActionListener4 callback, boolean reuseCurrentStyle) {
    super(config, view, callback, reuseCurrentStyle, 0, 32);
    // The rank text and rank icon share one slot; bind shows exactly one of them.
    View rankTextView = ViewFinder7.findView(R.id.zc5, view);
    TuxTextView typedRankTextView = (TuxTextView) rankTextView;
    rankText = typedRankTextView;
    View rankIconView = ViewFinder7.findView(R.id.l94, view);
    TuxIconView typedRankIconView = (TuxIconView) rankIconView;
    rankIcon = typedRankIconView;
    typedRankTextView.setTypeface(TypefaceFactory2.create(0.0F, 900, 16.0F, 0.4F, -6.0F, 0.0F, 0, null, 224));
  }

  @Override
  public final float getItemPaddingDp() {
    // Fixed item padding of 100 dp, overriding the inherited value.
    return 100.0F;
  }

  @Override
  public void bind(int index, MusicModel model, boolean selected, boolean collected, boolean recommended, boolean similar) {
    super.bind(index, model, selected, collected, recommended, similar);
    // A null model counts as rank 0, so it takes the icon branch.
    int rank = model == null ? 0 : model.getRank();
    // A rank of 3, for example, shows the text "3" and hides the icon; a rank of 0 or below shows
    // the icon instead.
    if (rank > 0) {
      // Visibility code 0 is View.VISIBLE and 8 is View.GONE.
      ViewUtils5.setTextVisibility(rankText, 0);
      rankText.setText(String.valueOf(model == null ? null : model.getRank()));
      ViewUtils5.setIconVisibility(rankIcon, 8);
      // The alternate color applies only to a selected item, and only when
      // MusicPanelVersionGate.isUiChangeEnabled() returns true; otherwise the default color is
      // used.
      if (selected && MusicPanelVersionGate.isUiChangeEnabled()) {
        rankText.setTextColorRes(R.attr.a11);
      } else {
        rankText.setTextColorRes(R.attr.a0u);
      }
    } else {
      ViewUtils5.setTextVisibility(rankText, 8);
      ViewUtils5.setIconVisibility(rankIcon, 0);
      if (selected && MusicPanelVersionGate.isUiChangeEnabled()) {
        rankIcon.setTintColorRes(R.attr.a11);
      } else {
        rankIcon.setTintColorRes(R.attr.a0u);
      }
    }
  }
}
