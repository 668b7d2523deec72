/*
 * Hooks into the draw pass of a view tree to run layout-dependent work once sizes are known; the
 * kind fixed at construction picks one of five handlers. Kind 0 rewrites a text view to end its
 * third line with a bold suffix. Kinds 1 and 4 log how much of a creator-video list item is
 * visible once it is shown. Kind 2 steps a text size down until the text fits. Kind 3 styles the
 * status bar of a cover preview screen. The view field holds the observed view, and owner holds
 * the object the handler acts for. A handler that returns false cancels the pending draw.
 */
package app.ui;

import app.runnable.RunnableDispatcher;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.system.TuxImmersionBar;
import com.ss.android.ugc.aweme.coverpreview.activity.NewCoverPreviewActivity;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoViewHolder;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;
import kotlin.text.StringsKt;

// Shared pre-draw listener; kind selects which handler runs.
public class OnPreDrawDispatcher implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public Object view;
    public Object owner;

    public OnPreDrawDispatcher(Object capturedThis, Object view, int key) {
        this.kind = key;
        this.view = view;
        this.owner = capturedThis;
    }

    @Override
    public final boolean onPreDraw() {
        switch (kind) {
            case 0: return onPreDraw0(this);
            case 1: return onPreDraw1(this);
            case 2: return onPreDraw2(this);
            case 3: return onPreDraw3(this);
            case 4: return onPreDraw4(this);
            default: return false;
        }
    }

    // Truncates the text to three lines and appends a bold "...<more>" suffix.
    public static final boolean onPreDraw0(OnPreDrawDispatcher $this) {
        // The listener is removed first so the rewrite below runs at most once, even though
        // setText triggers another layout and draw pass.
        ViewUtils5.removeOnPreDrawListener(((TuxTextView) $this.view).getViewTreeObserver(), $this);
        TuxTextHelper tuxTextHelper = TuxTextHelper.INSTANCE;
        TuxTextView tuxTextView = (TuxTextView) $this.view;
        Context context = (Context) $this.owner;
        tuxTextHelper.getClass();
        CharSequence text = tuxTextView.getText();
        // Plain strings are left untouched; only Spanned text is rewritten.
        if (text == null || !(text instanceof Spanned)) return true;
        // The width available for text is the measured width minus start and end padding. A
        // non-positive result means the view is not laid out yet.
        int measuredWidth = (tuxTextView.getMeasuredWidth() - tuxTextView.getPaddingStart()) - tuxTextView.getPaddingEnd();
        if (measuredWidth < 0 || measuredWidth <= 0) return true;
        String string = context.getString(R.string.l3w);
        // The suffix is three dots followed by a localized string, and its pixel width is reserved
        // at the end of the third line.
        String buildString = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("...").append(string));
        float measureText = tuxTextView.getPaint().measureText(buildString);
        // The text is laid out with no line limit just to count lines. Text of three lines or
        // fewer keeps its current content.
        if (TuxTextHelper.createLayout(measuredWidth, Integer.MAX_VALUE, tuxTextView, text).getLineCount() > 3) {
            StaticLayout createLayout = TuxTextHelper.createLayout(measuredWidth, 3, tuxTextView, text);
            // Line index 2 is the third line. ellipsisStart is relative to that line's start, and
            // a negative value means the line was not ellipsized, so the line's own end is used
            // instead.
            int lineStart = createLayout.getLineStart(2);
            int ellipsisStart = createLayout.getEllipsisStart(2);
            int lineEnd = ellipsisStart >= 0 ? lineStart + ellipsisStart : createLayout.getLineEnd(2);
            CharSequence subSequence = text.subSequence(lineStart, lineEnd > text.length() ? text.length() : lineEnd);
            // This is the room left on the third line after the suffix, clamped at zero when the
            // suffix alone is wider than the view.
            float f = measuredWidth - measureText;
            if (f < 0.0f) f = 0.0f;
            String obj = TextUtils.ellipsize(subSequence, tuxTextView.getPaint(), f, TextUtils.TruncateAt.END).toString();
            // Strips a trailing ellipsis that TextUtils.ellipsize may add, either the single
            // U+2026 character or three dots, so the appended suffix is the only ellipsis shown.
            if (StringsKt.endsWith(obj, "\u2026", false)) {
                obj = StringUtils11.dropLastChars(1, obj);
            } else if (StringsKt.endsWith(obj, "...", false)) {
                obj = StringUtils11.dropLastChars(3, obj);
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(text.subSequence(0, lineStart));
            spannableStringBuilder.append(obj);
            spannableStringBuilder.append(buildString);
            // This is where the suffix starts: a 120-char result ending in a 7-char suffix gives
            // the bold range 113 to 120.
            int length = spannableStringBuilder.length() - buildString.length();
            // Style 1 is Typeface.BOLD, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
            StyleSpan styleSpan = new StyleSpan(1);
            int length2 = spannableStringBuilder.length();
            try {
                spannableStringBuilder.setSpan(styleSpan, length, length2, 33);
            } catch (Throwable th) {
            }
            // Ellipsize is cleared so the view does not add its own marker on top of the manual
            // one.
            tuxTextView.setEllipsize(null);
            tuxTextView.setMaxLines(3);
            tuxTextView.setText(spannableStringBuilder);
        }
        return true;
    }

    public static final boolean onPreDraw1(OnPreDrawDispatcher $this) {
        // Until the view is shown with a live observer, the listener stays registered and the
        // check repeats on each pass.
        if (((View) $this.view).getViewTreeObserver().isAlive() && ((View) $this.view).isShown()) {
            ViewUtils5.removeOnPreDrawListener(((View) $this.view).getViewTreeObserver(), $this);
            ((SeaPdpCreatorVideoViewHolder) $this.owner).listenerAttached = true;
            ((SeaPdpCreatorVideoViewHolder) $this.owner).collectVisibleVideos();
            RecyclerView.ViewHolder holder = (SeaPdpCreatorVideoViewHolder) $this.owner;
            holder.getClass();
            Rect rect = new Rect();
            boolean localVisibleRect = holder.itemView.getGlobalVisibleRect(rect);
            if (localVisibleRect) {
                int area = holder.itemView.getWidth() * holder.itemView.getHeight();
                if (area > 0) {
                    // The ratio is the on-screen area over the full item area: a 1000x400 item
                    // with 1000x100 on screen gives 0.25. The area check skips items with no size,
                    // avoiding a division by zero.
                    Float f = (float) (rect.width() * rect.height()) / area;
                    EventLogger.logEvent("tiktokec_rd_creator_video_module_show", EventParamMaps.of(new Pair<>("visible_ratio", f)));
                }
            }
        }
        return true;
    }

    // Shrinks the text size by 1sp per pass until the text fits the view.
    public static final boolean onPreDraw2(OnPreDrawDispatcher $this) {
        ScalableTextView2 scalableTextView2 = (ScalableTextView2) $this.view;
        if (scalableTextView2 != null) {
            final WeakContainerComponent weakContainerComponent = (AutoScaleTextComponent) $this.owner;
            // An unsized view posts follow-up work to the view's queue and keeps the listener,
            // instead of measuring now.
            if (scalableTextView2.getWidth() == 0 || scalableTextView2.getHeight() == 0) {
                HandlerHook.viewPost(scalableTextView2,
                        new RunnableDispatcher(scalableTextView2, 133));
                return true;
            }
            TextPaint textPaint = new TextPaint(scalableTextView2.getPaint());
            textPaint.setTypeface(scalableTextView2.getTypeface());
            textPaint.setTextSize(scalableTextView2.getTextSize());
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float f = fontMetrics.descent - fontMetrics.ascent;
            // Counts the whole lines that fit: 100 px of inner height with 30 px lines gives 3.
            int floor = (int) (float) Math.floor(((scalableTextView2.getMeasuredHeight() - scalableTextView2.getPaddingTop()) - scalableTextView2.getPaddingBottom()) / f);
            Layout layout = scalableTextView2.getLayout();
            float f2 = 0.0f;
            if (layout != null) {
                int lineCount = layout.getLineCount();
                for (int i = 0; i < lineCount; i++) {
                    f2 = Math.max(f2, layout.getLineWidth(i));
                }
            }
            boolean overflowsWidth = f2 > ((float) ((scalableTextView2.getWidth() - scalableTextView2.getPaddingStart()) - scalableTextView2.getPaddingEnd()));
            // Without a layout, the text counts as one line with zero width.
            boolean overflowsLines = (layout != null ? layout.getLineCount() : 1) > floor;
            if (overflowsWidth || overflowsLines) {
                float f3 = weakContainerComponent.textSize;
                // The size drops by 1 in unit code 1, which is dp, and returning false cancels the
                // draw. The view then relays out, and this check runs again at the new size. At a
                // size of 1 or below it stops shrinking, even if the text still overflows.
                if (f3 > 1.0f) {
                    float f4 = f3 - 1.0f;
                    weakContainerComponent.textSize = f4;
                    scalableTextView2.setTextSize(1, f4);
                    return false;
                }
            }
        }
        // Reached once the text fits or cannot shrink further. The listener is removed from the
        // observer and from the registry bookkeeping.
        ScalableTextView2 scalableTextView22 = (ScalableTextView2) $this.view;
        if (scalableTextView22 != null) {
            final ViewTreeObserver viewTreeObserver = scalableTextView22.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnPreDrawListener($this);
                ViewTreeObserverRegistry.unregisterObserver(viewTreeObserver, $this, ViewTreeObserver.OnPreDrawListener.class);
            }
        }
        return true;
    }

    public static final boolean onPreDraw3(OnPreDrawDispatcher $this) {
        ViewUtils5.removeOnPreDrawListener(((View) $this.view).getViewTreeObserver(), $this);
        NewCoverPreviewActivity newCoverPreviewActivity = (NewCoverPreviewActivity) $this.owner;
        // The colour and dark-mode setting are staged on the bar and only take effect when apply
        // is called.
        TuxImmersionBar activityBar = ImmersionBarManager.getActivityBar(newCoverPreviewActivity);
        activityBar.setStatusBarColorRes(R.attr.bn);
        activityBar.barHelper.setDarkModeEnabled(true);
        activityBar.apply();
        return true;
    }

    public static final boolean onPreDraw4(OnPreDrawDispatcher $this) {
        if (((View) $this.view).getViewTreeObserver().isAlive() && ((View) $this.view).isShown()) {
            // Same flow as kind 1, for a different view-holder class.
            ViewUtils5.removeOnPreDrawListener(((View) $this.view).getViewTreeObserver(), $this);
            ((com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.creatorvideo.SeaPdpCreatorVideoViewHolder) $this.owner).listenerAttached = true;
            ((com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.creatorvideo.SeaPdpCreatorVideoViewHolder) $this.owner).collectVisibleVideos();
            RecyclerView.ViewHolder holder = (com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.creatorvideo.SeaPdpCreatorVideoViewHolder) $this.owner;
            holder.getClass();
            Rect rect = new Rect();
            boolean localVisibleRect = holder.itemView.getGlobalVisibleRect(rect);
            if (localVisibleRect) {
                int area = holder.itemView.getWidth() * holder.itemView.getHeight();
                if (area > 0) {
                    Float f = (float) (rect.width() * rect.height()) / area;
                    EventLogger.logEvent("tiktokec_rd_creator_video_module_show", EventParamMaps.of(new Pair<>("visible_ratio", f)));
                }
            }
        }
        return true;
    }
}
