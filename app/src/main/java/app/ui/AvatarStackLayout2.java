/*
 * Shows up to four avatar images stacked inside a FrameLayout, each pinned to a corner by gravity,
 * size and margins. setAvatars keeps at most the first four models and clears all existing
 * children. It then calls addAvatarView once per avatar, with fixed dp sizes and corners chosen by
 * whether three or four remain. addAvatarView builds one avatar view with a default placeholder,
 * starts its image load and attaches it with square layout params.
 */
package app.ui;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.ss.android.ugc.aweme.base.ImageUrlModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import kotlin.math.MathKt;

public final class AvatarStackLayout2 extends FrameLayout {
  /**
   * Holds the models from the last setAvatars call, capped at four; it starts as an empty list, so
   * size checks never see null.
   */
  public List<? extends ImageUrlModel> avatars;

  /**
   * size sets both width and height. A null margin leaves that side at its LayoutParams default,
   * and gravity picks the corner the view is pinned to.
   */
  public final void addAvatarView(ImageUrlModel imageUrlModel, int size, Integer leftMargin, Integer topMargin, Integer rightMargin, Integer bottomMargin, int gravity) {
    AvatarView5 avatarView5 = new AvatarView5(getContext(), null, 6, 0);
    IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
    iconDrawableBuilder.iconRes = R.raw.icon_color_default_avatar;
    avatarView5.setPlaceholderImage(iconDrawableBuilder.build(avatarView5.getContext()));
    AvatarView5.loadWithOptions$default(avatarView5, imageUrlModel, false, null, null, false, false, null, null, false, null, 1022);
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
    layoutParams.gravity = gravity;
    if (leftMargin != null) {
      layoutParams.leftMargin = leftMargin.intValue();
    }
    if (topMargin != null) {
      layoutParams.topMargin = topMargin.intValue();
    }
    if (rightMargin != null) {
      layoutParams.rightMargin = rightMargin.intValue();
    }
    if (bottomMargin != null) {
      layoutParams.bottomMargin = bottomMargin.intValue();
    }
    addView(avatarView5, layoutParams);
  }

  // Lays out three or four avatars; with fewer than three the layout stays empty.
  public final void setAvatars(List<? extends ImageUrlModel> list) {
    // take keeps only the first four, so the four-or-more branch always gets exactly four, and a
    // list of five draws the same as its first four.
    this.avatars = CollectionsKt.take(list, 4);
    RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null);
    // Clearing comes before the size check, so a list of zero to two avatars also removes any
    // avatars drawn earlier.
    removeAllViews();
    if (this.avatars.size() == 3) {
      // As Android Gravity bits, 83 is bottom-left, 53 top-right and 51 top-left. So the 24 dp
      // avatar sits bottom-left, the 19 dp one top-right and the 16 dp one top-left, each size
      // rounded to whole pixels.
      addAvatarView(ListProtector.get(this.avatars, 0), MathKt.roundToInt(DpConverter2.dp(24)), Integer.valueOf(MathKt.roundToInt(DpConverter2.dp(2))), null, null, Integer.valueOf(MathKt.roundToInt(DpConverter2.dp(0))), 83);
      addAvatarView(ListProtector.get(this.avatars, 1), MathKt.roundToInt(DpConverter2.dp(19)), null, Integer.valueOf(MathKt.roundToInt(DpConverter2.dp(4))), Integer.valueOf(MathKt.roundToInt(DpConverter2.dp(2))), null, 53);
      addAvatarView(ListProtector.get(this.avatars, 2), MathKt.roundToInt(DpConverter2.dp(16)), Integer.valueOf(MathKt.roundToInt(DpConverter2.dp(2))), Integer.valueOf(MathKt.roundToInt(DpConverter2.dp(2))), null, null, 51);
    } else if (this.avatars.size() >= 4) {
      // With four avatars the first shrinks to 22 dp, and 85 (bottom-right) adds a fourth 14 dp
      // corner.
      addAvatarView(ListProtector.get(this.avatars, 0), MathKt.roundToInt(DpConverter2.dp(22)), Integer.valueOf(MathKt.roundToInt(DpConverter2.dp(5))), null, null, Integer.valueOf(MathKt.roundToInt(DpConverter2.dp(0))), 83);
      addAvatarView(ListProtector.get(this.avatars, 1), MathKt.roundToInt(DpConverter2.dp(14)), null, null, Integer.valueOf(MathKt.roundToInt(DpConverter2.dp(1))), Integer.valueOf(MathKt.roundToInt(DpConverter2.dp(10))), 85);
      addAvatarView(ListProtector.get(this.avatars, 2), MathKt.roundToInt(DpConverter2.dp(18)), null, Integer.valueOf(MathKt.roundToInt(DpConverter2.dp(1))), Integer.valueOf(MathKt.roundToInt(DpConverter2.dp(8))), null, 53);
      addAvatarView(ListProtector.get(this.avatars, 3), MathKt.roundToInt(DpConverter2.dp(14)), Integer.valueOf(0), Integer.valueOf(MathKt.roundToInt(DpConverter2.dp(7))), null, null, 51);
    }
  }

  public AvatarStackLayout2(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    this.avatars = EmptyList.INSTANCE;
  }
}
