/*
 * A pill-shaped, selectable cell that shows one board text font's name in that font's typeface,
 * with an icon for the font's download status. The host binds data with bindFontData, sets the
 * highlight with setTextFontTypeLayoutBackground, and calls onFontClicked on taps. A tap either
 * reports the font as ready or starts FontManager.downloadFont with this view as the callback.
 * Download outcomes come back through the FontDownloadCallback5 methods, which update
 * fontData.downloadState and the icon and then forward to downloadCallback. updateIcon maps
 * downloadState to the icon's visibility, image and spinner.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.android.livesdk.model.SMBBoardFontStyle;
import com.bytedance.android.livesdkapi.host.editor.board.BoardTextFontStyleData;
import com.ss.android.ugc.tiktok.lite.R;

public final class BoardTextFontStyleView extends FrameLayout implements FontDownloadCallback5 {
  /**
   * Spinner for the downloading state. It is kept so later state changes can cancel it, and it is
   * set to null whenever the icon leaves that state.
   */
  public ObjectAnimator rotationAnimator;
  public BoardTextFontStyleData fontData;
  /**
   * Outer listener; it hears each download outcome after this view has updated itself. It may be
   * null.
   */
  public FontDownloadCallback5 downloadCallback;
  public final MaskBlurTextView textView;
  public final ImageView iconView;
  public final View container;
  public final Drawable selectedBackground;
  public final Drawable defaultBackground;

  // Download state: 1 = downloaded, 2 = not downloaded or failed, 3 = downloading.
  public final void updateIcon() {
    BoardTextFontStyleData data = fontData;
    if (data == null) {
      return;
    }
    Integer integer = data.downloadState;
    if (integer != null) {
      // Downloaded: the icon becomes INVISIBLE (4), so it keeps its layout space, and any running
      // spinner stops.
      if (integer.intValue() == 1) {
        ViewUtils5.setVisibility(4, iconView);
        if (rotationAnimator != null) {
          rotationAnimator.cancel();
        }
        rotationAnimator = null;
      } else if (integer != null) {
        if (integer.intValue() == 3) {
          ViewUtils5.setVisibility(0, iconView);
          iconView.setImageDrawable(DrawableUtils3.getDrawable(getContext(), R.drawable.cnz));
          // The old spinner is cancelled before a new one is built, so repeated calls in state 3
          // never leave two animators on the icon.
          if (rotationAnimator != null) {
            rotationAnimator.cancel();
          }
          ObjectAnimator rotator = ObjectAnimator.ofFloat(iconView, "rotation", new float[]{0.0F, 360.0F});
          rotationAnimator = rotator;
          if (rotator != null) {
            rotator.setDuration(800L);
          }
          ValueAnimator modeAnimator = rotationAnimator;
          if (modeAnimator != null) {
            // Repeat mode 1 is RESTART and count -1 is INFINITE, so the icon turns 0 to 360
            // degrees every 800 ms until cancelled.
            modeAnimator.setRepeatMode(1);
          }
          ValueAnimator countAnimator = rotationAnimator;
          if (countAnimator != null) {
            countAnimator.setRepeatCount(-1);
          }
          ObjectAnimator startAnimator = rotationAnimator;
          if (startAnimator != null) {
            ViewUtils5.startAnimator(startAnimator);
            return;
          }
        } else if (integer.intValue() == 2) {
          // Not downloaded or failed: the icon shows at full alpha with the static drawable and no
          // spinner. A null or unknown state changes nothing.
          ViewUtils5.setVisibility(0, iconView);
          ValueAnimator rotator = rotationAnimator;
          if (rotator != null) {
            rotator.cancel();
          }
          rotationAnimator = null;
          ViewUtils5.setAlpha(iconView, 1.0F);
          iconView.setImageDrawable(DrawableUtils3.getDrawable(getContext(), R.drawable.cny));
          return;
        }
      }
    }
  }

  @Override
  public final void onDownloadFailed() {
    // Marks the font as failed and refreshes the icon before the outer listener is told. The
    // listener is told even when no font is bound.
    BoardTextFontStyleData data = fontData;
    if (data != null) {
      data.downloadState = 2;
      updateIcon();
    }
    FontDownloadCallback5 t = downloadCallback;
    if (t != null) {
      t.onDownloadFailed();
    }
  }

  public final boolean isDownloaded() {
    BoardTextFontStyleData data = fontData;
    return data != null && data.downloadState == 1;
  }

  /**
   * Returns true only when the font is already downloaded, so the caller can apply it. Every other
   * path returns false.
   */
  public final boolean onFontClicked() {
    BoardTextFontStyleData data = fontData;
    if (data == null) {
      return false;
    }
    int state = data.downloadState;
    if (state == 1) {
      return true;
    }
    // A download is already running, so only the icon is refreshed and no second download starts.
    if (state == 3) {
      updateIcon();
      return false;
    }
    DisplayUtils3.getHostContext();
    // When offline, nothing is downloaded and the state stays as it was. If the network check
    // throws, the exception is dropped and the download goes ahead.
    try {
      if (NetworkMonitor.instance.isOffline()) {
        return false;
      }
    } catch (Exception e) {
    }
    BoardTextFontStyleData data1 = fontData;
    if (data1 != null) {
      // This view is the download callback. The state becomes 3 after the request is made, and
      // updateIcon then starts the spinner.
      FontManager.downloadFont(getContext(), data1, this);
      data1.downloadState = 3;
    }
    updateIcon();
    return false;
  }

  public final BoardTextFontStyleData getFontData() {
    return fontData;
  }

  public BoardTextFontStyleView(Context context) {
    super(context, null);
    View container = ViewUtils5.inflate(R.layout.gwn, ViewUtils5.getLayoutInflater(context), this);
    this.textView = (MaskBlurTextView) container.findViewById(R.id.xdc);
    this.iconView = (ImageView) container.findViewById(R.id.ve1);
    this.container = container.findViewById(R.id.zso);

    // With a 99 dp corner radius, both backgrounds have fully rounded ends unless the cell is
    // taller than 198 dp.
    int radius = (int) DisplayUtils3.dp(99.0F);
    ThemeAttributeResolver.resolveColor(R.attr.eqe, context);
    int fillColor = ThemeAttributeResolver.resolveColor(R.attr.eqe, context);

    DisplayUtils3.dp(2.0F);
    GradientDrawable drawable = new GradientDrawable();
    // Shape 0 is RECTANGLE. The two drawables differ only in the fill color read from the theme.
    drawable.setShape(0);
    drawable.setColor(fillColor);
    drawable.setCornerRadius(radius);
    this.selectedBackground = drawable;

    ThemeAttributeResolver.resolveColor(R.attr.eq9, context);
    int fillColor2 = ThemeAttributeResolver.resolveColor(R.attr.eq9, context);

    DisplayUtils3.dp(2.0F);
    GradientDrawable defaultDrawable = new GradientDrawable();
    defaultDrawable.setShape(0);
    defaultDrawable.setColor(fillColor2);
    defaultDrawable.setCornerRadius(radius);
    this.defaultBackground = defaultDrawable;

    this.textView.setTextColor(ThemeAttributeResolver.resolveColor(R.attr.epn, context));
  }

  private final void setFontDataInternal(BoardTextFontStyleData data) {
    if (data != null) {
      fontData = data;
      // A null argument is ignored and keeps the previous font. The label is set only when the
      // data's own name is non-empty, but the style's display name is used when it has one.
      if (!TextUtils.isEmpty(data.fontDisplayName)) {
        TextView view = textView;
        SMBBoardFontStyle style = data.fontStyle;
        String fontDisplayName;
        if (style == null || (fontDisplayName = style.fontDisplayName) == null) {
          fontDisplayName = data.fontDisplayName;
        }
        view.setText(fontDisplayName);
      }
    }
  }

  public final void bindFontData(BoardTextFontStyleData data) {
    setFontDataInternal(data);
    BoardTextFontStyleData data1 = fontData;
    if (data1 != null) {
      // The typeface is applied only if FontManager returns one for the font path; otherwise the
      // previous typeface stays.
      Typeface typeface = FontManager.getTypeface(data1.getFontPath());
      if (typeface != null) {
        textView.setTypeface(typeface);
      }
    }
    updateIcon();
  }

  public final void setDownloadCallback(FontDownloadCallback5 callback) {
    downloadCallback = callback;
  }

  /**
   * Stores the data without touching text, typeface or icon; bindFontData is the call that
   * refreshes the view.
   */
  public final void setFontData(BoardTextFontStyleData data) {
    fontData = data;
  }

  /**
   * Type 1 gives the highlighted background and its text color. Type 0 and any other value give
   * the default look.
   */
  public final void setTextFontTypeLayoutBackground(int type) {
    Drawable drawable;
    int textColor;
    if (type != 0) {
      if (type != 1) {
        drawable = defaultBackground;
        textColor = ThemeAttributeResolver.resolveColor(R.attr.eqe, getContext());
      } else {
        drawable = selectedBackground;
        textColor = ThemeAttributeResolver.resolveColor(R.attr.eq6, getContext());
      }
    } else {
      drawable = defaultBackground;
      textColor = ThemeAttributeResolver.resolveColor(R.attr.eqe, getContext());
    }
    container.setBackground(drawable);
    textView.setTextColor(textColor);
  }

  @Override
  public final void onFontDownloadResult(BoardTextFontStyleData data, boolean success) {
    // The icon is refreshed first. Neither argument is checked: if a font is bound but not marked
    // downloaded, the listener is not told and no typeface is applied.
    updateIcon();
    BoardTextFontStyleData data1 = fontData;
    boolean trueValue = true;
    boolean falseValue = false;
    if (data1 != null && data1.downloadState != 1) {
      return;
    }
    FontDownloadCallback5 t = downloadCallback;
    if (t != null) {
      // After the early return, the flag is true whenever a font is bound and false only when
      // fontData is null. The bound data is passed on, not the argument.
      t.onFontDownloadResult(data1, data1 != null ? data1.downloadState != 1 ? false : trueValue : falseValue);
    }
    BoardTextFontStyleData data2 = fontData;
    if (data2 != null) {
      Typeface typeface = FontManager.getTypeface(data2.getFontPath());
      if (typeface != null) {
        textView.setTypeface(typeface);
      }
    }
  }
}
