/*
 * Banner row with a title, a subtitle and a right icon, all inflated from one layout in the
 * constructor. The three child views are found by id on first access and cached in fields, which
 * the public setters can also replace. setTitle and setSubTitle show non-empty text and otherwise
 * hide their view, while setRightIcon toggles the icon.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class BannerView extends LinearLayout {
  public ScalableTextView2 titleView;
  public ScalableTextView2 subtitleView;
  public LiveIconView rightIcon;

  public final void setSubTitle(CharSequence text) {
    // Null and empty text both count as no text. In that case the subtitle is set to GONE (8) and
    // its old text is left as it was.
    boolean hasText = LiveUtilsKt.isTrue(text != null ? text.length() > 0 : null);
    if (hasText) {
      // This branch sets text without touching visibility, so a subtitle hidden by an earlier
      // empty call stays hidden.
      getBannerSubtitleFromXml().setText(text);
      return;
    }
    ViewUtils5.setVisibilityOf(getBannerSubtitleFromXml(), 8);
  }

  public final void setTitle(CharSequence text) {
    // Same rule as the subtitle: null or empty text hides the title, and non-empty text does not
    // make a hidden title visible again.
    boolean hasText = LiveUtilsKt.isTrue(text != null ? text.length() > 0 : null);
    if (hasText) {
      getBannerTitleFromXml().setText(text);
      return;
    }
    ViewUtils5.setVisibilityOf(getBannerTitleFromXml(), 8);
  }

  public final void setRightIcon(boolean visible) {
    if (visible) {
      // 0 is VISIBLE and 8 is GONE.
      ViewUtils5.setVisibility(getRightIconFromXml(), 0);
      return;
    }
    ViewUtils5.setVisibility(getRightIconFromXml(), 8);
  }

  public final ScalableTextView2 getBannerSubtitleFromXml() {
    // Looks up the view only while the cache field is null, so a view installed through the
    // matching setter takes the place of the layout's view.
    View cached = subtitleView;
    if (cached == null) {
      cached = findViewById(R.id.biq);
      subtitleView = (ScalableTextView2) cached;
    }
    return (ScalableTextView2) cached;
  }

  public final ScalableTextView2 getBannerTitleFromXml() {
    View cached = titleView;
    if (cached == null) {
      cached = findViewById(R.id.bit);
      titleView = (ScalableTextView2) cached;
    }
    return (ScalableTextView2) cached;
  }

  public final LiveIconView getRightIconFromXml() {
    View cached = rightIcon;
    if (cached == null) {
      cached = findViewById(R.id.swq);
      rightIcon = (LiveIconView) cached;
    }
    return (LiveIconView) cached;
  }

  public final void setBannerSubtitleFromXml(ScalableTextView2 view) {
    subtitleView = view;
  }

  public final void setBannerTitleFromXml(ScalableTextView2 view) {
    titleView = view;
  }

  public final void setRightIconFromXml(LiveIconView view) {
    rightIcon = view;
  }

  public BannerView(Context context) {
    super(context, (AttributeSet) null, 0);
    LiveUtilsKt.inflateView(R.layout.hfp, this, true);
  }
}
