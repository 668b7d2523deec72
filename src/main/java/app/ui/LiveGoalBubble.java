/*
 * Goal-progress bubble view. It inflates its layout, gives the title a weight-500 typeface, and
 * colors the background from a theme attribute, with a fixed fallback color. updateProgress stores
 * progress and target and then rewrites the title. Once progress reaches the target it shows a
 * fixed string in the progress color. Otherwise it shows the two numbers joined by a slash, in a
 * dimmer color, with the progress number recolored in the progress color; in right-to-left layouts
 * the target comes first.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.android.live.base.model.ImageModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;
import java.util.Locale;

public final class LiveGoalBubble extends FrameLayout implements GoalBubbleContract {
  public final View background;
  public final ScalableTextView2 titleView;
  public final AvatarView7 avatarView;

  public ImageModel avatarModel;
  public long target;
  public long progress;
  public String label;

  public LiveGoalBubble(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    FrameLayout.inflate(context, R.layout.gmd, this);
    background = findViewById(R.id.mex);

    ScalableTextView2 textView = findViewById(R.id.zb2);
    // The typeface is derived from the current text size with weight 500.
    textView.setTypeface(
      TextStyleHelper.createTypefaceForSize(textView.getTextSize(), 500
          , context));
    titleView = textView;
    avatarView = findViewById(R.id.lcj);

    // The theme attribute overrides this literal; the literal applies only when the attribute does
    // not resolve.
    int backgroundColor = 0xff2d2d2d;
    Integer color = AttrUtils.getAttrColor(R.attr.esa, context);
    if (color != null) {
      backgroundColor = color;
    }
    background.setBackgroundColor(backgroundColor);
  }

  public final void updateProgress(long progress, long target) {
    Logger26.d("LiveGoalBubble", "updateProgress: progress " + progress + ", target " + target);
    int defaultProgressColor = 0xfff6f6f6;
    Integer progressColor = AttrUtils.getAttrColor(R.attr.esf, getContext());
    if (progressColor != null) {
      defaultProgressColor = progressColor;
    }
    this.progress = progress;
    this.target = target;
    // Equal values already count as reached, so progress 10 with target 10 shows the R.string.vdm
    // text, not numbers.
    if (progress >= target) {
      titleView.setText(LiveResUtils.getString(R.string.vdm));
      titleView.setTextColor(defaultProgressColor);
    } else {
      int defaultTargetColor = 0x99ffffff;
      Integer targetColor = AttrUtils.getAttrColor(R.attr.esi, getContext());
      if (targetColor != null) {
        defaultTargetColor = targetColor;
      }
      titleView.setTextColor(defaultTargetColor);
      String content;
      Throwable th;
      if (LiveResUtils.isRtl()) {
        // RTL puts the target first. With target 100 and progress 25 the text is "100/25".
        content =
            ViewUtils5.format(Locale.US, "%d/%d",
                Arrays.copyOf(new Object[] {Long.valueOf(target), Long.valueOf(progress)}, 2));
        SpannableString spannable = new SpannableString(content);
        ForegroundColorSpan targetSpannable = new ForegroundColorSpan(defaultProgressColor);
        // The span starts after the target digits and the slash. In "100/25" it starts at 3 + 1 =
        // 4 and ends at 6, covering "25".
        int targetStart = String.valueOf(target).length() + 1;
        int targetEnd = spannable.toString().length();
        try {
          // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. If setSpan fails, the failure is caught and
          // the text is still set, just without the highlight.
          spannable.setSpan(targetSpannable, targetStart, targetEnd, 33);
        } catch (Throwable e) {
          th = e;
        }
        titleView.setText(spannable);
      } else {
        String content2 =
            ViewUtils5.format(Locale.US, "%d/%d",
                Arrays.copyOf(new Object[] {Long.valueOf(progress), Long.valueOf(target)}, 2));
        SpannableString spannable2 = new SpannableString(content2);
        ForegroundColorSpan progressSpannable = new ForegroundColorSpan(defaultProgressColor);
        // The progress comes first here. With progress 25 and target 100 the text is "25/100", and
        // the span covers 0 to 2, "25"; a minus sign counts toward the length, just as %d prints
        // it.
        int progressStart = String.valueOf(progress).length();
        try {
          spannable2.setSpan(progressSpannable, 0, progressStart, 33);
        } catch (Throwable e2) {
          th = e2;
        }
        titleView.setText(spannable2);
      }
    }
  }
}
