/*
 * Runnable that fills the rank list's bottom bar text, first trimming it to fit beside an action
 * button when the content-fix setting is on. It measures the room left, lays the text out without
 * a line limit, and cuts any overflow at the last visible line. The result is then bound with
 * click handling and an FAQ link.
 */
package app.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import com.bytedance.android.livesdk.livesetting.rank.LiveRankingBottomBarContentFix;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.rank.list.model.RankListV2Response;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class RankBottomBarTextUpdater implements Runnable {
  public final LoadingIconButton container;

  public final RankBottomBarHelper helper;

  public final View rootView;

  public final ScalableTextView2 bottomBarTextView;

  public final Text text;

  public final Context context;

  public final SpanClickConfig spanClickConfig;

  public final DataChannel dataChannel;

  public final RankListV2Response.Gap gap;

  public RankBottomBarTextUpdater(LoadingIconButton actionButton, RankBottomBarHelper rankHelper, View view,
      ScalableTextView2 titleTextView, Text text, Context context, SpanClickConfig clickConfig,
      DataChannel channel, RankListV2Response.Gap gap) {
    container = actionButton;
    helper = rankHelper;
    rootView = view;
    bottomBarTextView = titleTextView;
    this.text = text;
    this.context = context;
    spanClickConfig = clickConfig;
    dataChannel = channel;
    this.gap = gap;
  }

  public final void updateBottomBarTextView() {
    // A button with no parent ends the update before any measuring or binding.
    if (container.getParent() == null) {
      return;
    }
    RankBottomBarHelper rankHelper = helper;
    View view = rootView;
    ScalableTextView2 titleTextView = bottomBarTextView;
    View containerView = container;
    Text text = this.text;
    Spannable spannable = TextFormatter4.toSpannable(text,"");
    if (LiveRankingBottomBarContentFix.INSTANCE.getValue()) {
      int marginStart = DisplayUtils3.getDimensionPx(R.dimen.av4);
      int marginEnd = DisplayUtils3.getDimensionPx(R.dimen.av6);
      int spacing = DisplayUtils3.getDimensionPx(R.dimen.av5);

      // Example: root 1000, button 200, margins 24 and 24, spacing 8, padding 12 and 12 gives 720
      // px.
      int availableWidth = view.getMeasuredWidth() - containerView.getMeasuredWidth() - marginStart
          - marginEnd - spacing - titleTextView.getPaddingLeft()
          - titleTextView.getPaddingRight();

      if (availableWidth > 0) {
        TextPaint paint = titleTextView.getPaint();
        int spaceWidth = (int) paint.measureText(" ");
        int ellipsisWidth = (int) paint.measureText("...");
        int approxIconWidth = DisplayUtils3.getDimensionPx(R.dimen.av3);

        // Room that must stay free on the last line for a space, an ellipsis and an icon.
        int ellipsisAndSpaceWidth = spaceWidth + ellipsisWidth + approxIconWidth;

        int maxLines = titleTextView.getMaxLines();

        // No line cap here, so the real line count can be compared with the view's max lines.
        StaticLayout layout = StaticLayout.Builder.obtain(spannable, 0, spannable.length(), paint, availableWidth)
                .setMaxLines(Integer.MAX_VALUE)
                .setIncludePad(false)
                .build();

        // Text overflows the allowed lines: cut it at the last visible line
        if (layout.getLineCount() > maxLines) {
          // Last line the view can show; lastLineEnd is the character offset just after it.
          int targetLine = maxLines - 1;
          int lastLineEnd = layout.getLineEnd(targetLine);
          // Width left unused on that line; e.g. 720 minus a 690 px line leaves 30.
          float lastLineWidth = availableWidth - (layout.getLineRight(targetLine) - layout.getLineLeft(targetLine));

          if (lastLineWidth >= ellipsisAndSpaceWidth) {
            int hideCharIndex = lastLineEnd;
            hideCharIndex = Math.min(hideCharIndex, spannable.length());
            if (hideCharIndex > 0 && hideCharIndex <= spannable.length()) {
              SpannableStringBuilder builder = new SpannableStringBuilder(spannable, 0, hideCharIndex);
              builder.append(" ");
              spannable = builder;
            }
          } 
          else {
            // Not enough room left on the line: drop a few characters and add an ellipsis
            int cutOff = 6;
            // Steps back 6 characters; e.g. an end of 40 becomes 34, then "... " is appended. A
            // result of 0 or less leaves the text untouched.
            int hideCharIndex = lastLineEnd - cutOff;
            hideCharIndex = Math.min(hideCharIndex, spannable.length());
            if (hideCharIndex > 0 && hideCharIndex <= spannable.length()) {
              SpannableStringBuilder builder = new SpannableStringBuilder(spannable, 0, hideCharIndex);
              builder.append("...").append(" ");
              spannable = builder;
            }
          }
        }
      }
    }
    // Runs whether or not trimming happened: the final text is bound first, then the FAQ link.
    helper.bindText(context, bottomBarTextView, spannable, spanClickConfig);
    helper.applyFaqLink(context, dataChannel, bottomBarTextView, gap);
  }

  @Override
  public final void run() {
    TraceLogger.begin("RankListPresenter@6fba.updateBottomBarTextView$1");
    try {
      updateBottomBarTextView();
    } catch (Throwable th) {
      // Throwables the filter accepts are swallowed here; any others leave run.
      if (!ExceptionFilter.shouldIgnore(th)) {
        throw th;
      }
    }
    TraceLogger.end("RankListPresenter@6fba.updateBottomBarTextView$1");
  }
}
