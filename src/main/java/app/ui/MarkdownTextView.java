/*
 * A TextView that shows SpanContent markdown. applyMarkdown stores the content, lays a selection
 * highlight over its text and hands that text to the content's renderer engine, while setText is
 * sent to the same engine whenever attached content has one. The rendering flag is the state
 * shared by these two paths: it is true only while applyMarkdown or setText is inside a renderInto
 * call, and it keeps them from feeding each other. A Layout returned by the measureLayout hook
 * takes over sizing and drawing; without one the base TextView measures and draws, except that
 * fixed-width content forces an exact width.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

public class MarkdownTextView extends BaseTextView implements MarkdownSelectable, MarkdownRenderable {
    public final SpanHelper spanHelper = new SpanHelper();
    /**
     * Set in onMeasure from measureLayout; when non-null, onDraw draws it directly and
     * getRenderedLayout returns it instead of the TextView layout. It is only replaced by a
     * non-null result, so an earlier value survives later null results.
     */
    public Layout layout;
    public SpanContent markdownContent;
    public String onboardingType;
    /**
     * Width in pixels; when positive and the content is fixedWidth, onMeasure forces it as an
     * exact width.
     */
    public int markdownWidth;
    public Map<String, Object> payload;

    // 为 true 时忽略 performClick，按下时重置。
    public boolean clickDisabled;

    // 防止重复渲染
    public boolean rendering = false;

    @Override
    public final Layout getRenderedLayout() {
        Layout v = this.layout;
        return (v == null) ? this.getLayout() : v;
    }

    @Override
    public final MarkdownTextView getAnchorLayout() {
        return this;
    }

    public final SpanContent getMarkwonContent() {
        return this.markdownContent;
    }

    @Override
    public RichTextHost getMarkdownContent() {
        return this.getMarkwonContent();
    }

    @Override
    public int getMarkdownWidth() {
        return this.markdownWidth;
    }

    public void setMarkdownWidth(int width) {
        this.markdownWidth = width;
    }

    public final String getOnboardingType() {
        return this.onboardingType;
    }

    public String getOnBoardingType() {
        return this.getOnboardingType();
    }

    public Map<String, Object> getPayload() {
        return this.payload;
    }

    public void setPayload(Map<String, Object> data) {
        this.payload = data;
    }

    /**
     * Passes 4 as the flag mask; 4 & 2 is 0, so attrs are kept and the view is built with
     * defStyleAttr 0.
     */
    public MarkdownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 4, 0);
    }

    public MarkdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only bit 2 of defStyleAttr is read, and when it is set attrs are dropped; neither
     * defStyleAttr nor defStyleRes is forwarded, and the next constructor always gets 0. Example:
     * defStyleAttr 6 has bit 2 set, so the view is built with null attrs.
     */
    public MarkdownTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        this(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);

    }

    /**
     * Empties the content's text builder, unbinds this view from the content, then clears
     * listeners on any ActionSpan left on that builder; the markdownContent field itself stays
     * set.
     */
    public void clearMarkdown() {

        SpanContent content = this.markdownContent;

        if (content != null) {
            SpannableStringBuilder sb = content.text;

            if (sb != null) {
                sb.clear();
            }
        }

        if (content != null) {
            content.unbindView(this);
        }

        SpanContent smartCont = this.markdownContent;

        if (smartCont != null && smartCont.text != null) {

            SpannableStringBuilder b = smartCont.text;

            ActionSpan[] spans =
                    (ActionSpan[]) b.getSpans(0, b.length(), ActionSpan.class);

            for (ActionSpan span : spans) {
                span.setListener(null);
            }
        }
    }

    public final void applyMarkdown(RichTextHost markdown, String onboardingType) {
        SpanContent wrapped = null;
        SpannableStringBuilder sb7;
        // A host that is not a SpanContent is logged and treated like null, leaving the view with
        // no content; a null host clears content without logging.
        if (markdown != null && !(markdown instanceof SpanContent)) {
            MarkdownLogger logger = MarkdownLogProvider.getLogger();

            if (logger != null) {

                StringBuilder sb = StringBuilderUtils.newBuilder();

                String msg = StringBuilderUtils.build(
                        sb.append("unsupport markdown: ").append(markdown)
                );

                logger.e("mark_down", msg);
            }
            wrapped = null;
        } else if (markdown instanceof SpanContent) {
            wrapped = (SpanContent) markdown;
        }

        // Content and onboarding type are stored even when null, before any rendering.
        this.markdownContent = wrapped;
        this.onboardingType = onboardingType;

        if (wrapped != null && (sb7 = wrapped.text) != null) {

            this.getPaint();

            if (this.getMarkdownWidth() > 0) {
                this.getMarkdownWidth();
                this.getPaddingStart();
                this.getPaddingEnd();
            }

            // Raised around renderInto so a setText made while it runs skips the engine and goes
            // straight to TextView.
            this.rendering = true;

            TextSelectionController sc = this.getTextSelector();

            if (sc != null) {
                // Clamps the selection into the text: 3..10 on 8 characters becomes 3..8, while an
                // empty or inverted range such as 5..5 adds no span.
                int start = Math.max(sc.selectionStart, 0);
                int end = Math.min(sc.selectionEnd, sb7.length());

                if (end > start) {
                    BackgroundColorSpan sp = sc.highlightSpan;
                    try {
                        // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE; anything thrown by setSpan
                        // is swallowed so rendering goes on.
                        sb7.setSpan(sp, start, end, 17);
                    } catch (Throwable ignored) {}
                }
            }

            // Without a renderer or engine the content is stored but its text is never pushed to
            // the view.
            MarkdownEngineProvider renderer = wrapped.renderer;

            if (renderer != null) {
                MarkdownSpanRenderer engine = renderer.getRenderer();
                if (engine != null) {
                    engine.renderInto(this, sb7);
                }
            }

            this.rendering = false;
        }
    }

    @Override
    public void setText(CharSequence source, TextView.BufferType type) {

        // Outside a render pass, attached content with an engine takes over: the text goes to
        // renderInto and the buffer type is ignored; every other case falls through to TextView.
        if (!this.rendering) {

            SpanContent c = this.markdownContent;

            if (c != null) {

                MarkdownEngineProvider renderer = c.renderer;

                if (renderer != null) {

                    MarkdownSpanRenderer engine = renderer.getRenderer();

                    if (engine != null) {

                        this.rendering = true;

                        Spanned spanned = null;

                        if (source instanceof Spanned) {
                            Spanned s = (Spanned) source;
                            if (s != null) {
                                spanned = s;
                            }
                        }

                        // A null source becomes an empty SpannableString and a plain CharSequence
                        // is wrapped, so the engine always receives Spanned text.
                        if (spanned == null) {
                            spanned = new SpannableString(source == null ? "" : source);
                        }

                        engine.renderInto(this, spanned);

                        this.rendering = false;

                        return;
                    }
                }
            }
        }

        super.setText(source, type);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        this.getPaint();

        if (this.getMarkdownWidth() > 0) {
            this.getMarkdownWidth();
            this.getPaddingStart();
            this.getPaddingEnd();
        }

        // measureLayout returns null in this class; a subclass that returns a Layout takes over
        // sizing.
        Layout measured = this.measureLayout(widthMeasureSpec);

        if (measured != null) {

            this.layout = measured;

            // super.onMeasure still runs, but its result is replaced by the layout's own width and
            // height, with no padding added.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            this.setMeasuredDimension(measured.getWidth(), measured.getHeight());

            return;
        }

        // Fixed-width content gets an EXACTLY spec: a markdownWidth of 300 becomes an exact 300px
        // width, and the height spec passes through unchanged.
        if (this.getMarkdownWidth() > 0) {

            SpanContent c = this.markdownContent;

            if (c != null) {

                boolean fixed = this.markdownContent.fixedWidth;

                if (fixed) {

                    int w = this.getMarkdownWidth();

                    widthMeasureSpec =
                            View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);

                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

                    return;
                }
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public Layout measureLayout(int widthSpec) {
        return null;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        SpanContent content = this.markdownContent;
        // Re-applies the content on attach only when lazyTextColor yields a non-empty list;
        // passing null here also resets onboardingType to null.
        if (content != null && content.lazyTextColor.getValue() != null) {

            List<?> colors = (List<?>) content.lazyTextColor.getValue();
            boolean emptyColors = colors.isEmpty();

            if (!emptyColors) {
                this.applyMarkdown(this.markdownContent, null);
            }
        }
    }

    @Override
    public final boolean requestRectangleOnScreen(Rect r, boolean immediate) {
        // Always returns false without calling super, so requests to bring a rectangle on screen
        // never reach the parents.
        return false;
    }

    @Override
    public final boolean performClick() {
        return !this.clickDisabled && super.performClick();
    }

    @Override
    public final void onDraw(Canvas canvas) {

        // With a stored layout the view draws its own background, then the layout offset by left
        // and top padding; restoreToCount in finally undoes the translation even if drawing
        // throws.
        Layout local = this.layout;

        if (local != null) {

            Drawable bg = this.getBackground();

            if (bg != null) {
                bg.draw(canvas);
            }

            float left = (float) this.getPaddingLeft();
            float top = (float) this.getPaddingTop();

            int count = canvas.save();
            canvas.translate(left, top);

            try {
                Layout l = this.layout;
                if (l != null) {
                    l.draw(canvas, null, null, 0);
                }
            } finally {
                canvas.restoreToCount(count);
            }

        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public final void scrollTo(int x, int y) {
        // Vertical scroll is pinned to 0; only the horizontal offset passes through.
        super.scrollTo(x, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 每次触摸事件开始时重置标志位
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            this.clickDisabled = false;
        }
        return super.onTouchEvent(event);
    }
}
