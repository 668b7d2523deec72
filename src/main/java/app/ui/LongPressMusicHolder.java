/*
 * Music view holder that finds an overlay view under its item view and keeps a reference to it in
 * longPressView.
 */
package app.ui;

import listeners.PressAnimationListener;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewConfiguration;

import com.ss.android.ugc.tiktok.lite.R;

public final class LongPressMusicHolder extends MusicViewHolder {
  public final View longPressView;
  public LongPressMusicHolder(MusicSectionConfig config, View view, MusicPanelCallback4 callback) {
    super(config, view, callback, false, 100, 24);
    ValueAnimator animator = ValueAnimator.ofArgb(0, JsonUtils7.resolveColor(R.attr.dp, view.getContext()));
    // The duration equals the platform's long-press timeout.
    animator.setDuration(ViewConfiguration.getLongPressTimeout());
    animator.addUpdateListener(new PressAnimationListener(view, 0x23));
    View overlay = view.findViewById(R.id.koz);
    longPressView = overlay;
  }
}
