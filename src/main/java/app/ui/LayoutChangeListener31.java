/*
 * Reacts to view layout changes with one of eight actions chosen by kind, each casting target to
 * the type that kind needs. Several kinds compare the new width (right minus left) with the old
 * width (oldRight minus oldLeft) and act only when it changed. Kinds 5 and 7 then shorten a
 * spannable so the text, an ellipsis and a trailing string fit within two lines, and post a
 * follow-up to the text view. Kind 2 refreshes a mural card and then removes itself. Other kinds
 * ignore the event.
 */
package app.ui;

import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.zenlafen.canvas.KryptonViewAdaptor;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.model.MuralVO;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class LayoutChangeListener31 implements View.OnLayoutChangeListener {
    public final int kind;
    public Object target;

    public LayoutChangeListener31(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Makes the gradient mask transparent when the text has more lines than its limit and opaque
     * otherwise; for example, 5 lines with maxLines 3 gives true.
     */
    public static final void onLayoutChange$0(LayoutChangeListener31 layoutChangeListener3, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        if (((ScriptCardView) layoutChangeListener3.target).contentText.getLineCount() > ((ScriptCardView) layoutChangeListener3.target).contentText.getMaxLines()) {
            ((ScriptCardView) layoutChangeListener3.target).gradientMask.setIsTransparent(true);
        } else {
            ((ScriptCardView) layoutChangeListener3.target).gradientMask.setIsTransparent(false);
        }
    }

    public static final void onLayoutChange$1(LayoutChangeListener31 layoutChangeListener3, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        KryptonViewAdaptor kryptonViewAdaptor = ((GameScreenMetrics) layoutChangeListener3.target).viewAdaptor;
        if (kryptonViewAdaptor != null) {
            // The new bounds are rebuilt as a Rect, so the size passed on is right minus left by
            // bottom minus top; for example, (0, 0, 1080, 1920) gives 1080 by 1920.
            Rect rect = new Rect(i, i2, i3, i4);
            // The update is forwarded only while LIZIZ.get() returns non-null; otherwise a warning
            // is logged and this layout change is dropped.
            if (kryptonViewAdaptor.LIZIZ.get() != null) {
                kryptonViewAdaptor.LIZJ.LIZLLL(rect.right - rect.left, rect.bottom - rect.top, rect);
            } else {
                KryptonLogger.logWarning("KryptonViewAdaptor", "ignore layout update, surfaceView has been released");
            }
        }
    }

    public static final void onLayoutChange$2(LayoutChangeListener31 layoutChangeListener3, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Runs at most once per registration: after this step, even when getMuralVO returned null,
        // the listener removes itself from the container.
        MuralVO muralVO = ((MuralContainer) layoutChangeListener3.target).getMuralVO();
        if (muralVO != null) {
            MuralContainer muralContainer = (MuralContainer) layoutChangeListener3.target;
            MuralRenderManager renderManager = muralContainer.getRenderManager();
            String strategy = muralVO.getStrategy();
            // Only the component_card component is refreshed, using the container's current
            // strategy and component cache.
            List singletonList = Collections.singletonList("component_card");
            ComponentFactory8 componentCache = muralContainer.getComponentCache();
            // A null render manager throws here, before the log and the refresh.
            Objects.requireNonNull(renderManager);
            MuralLog.log(StringBuilderHelper.build(StringBuilderHelper.obtain().append("MuralRenderManager refreshStyle: ").append(singletonList)));
            MuralRenderDispatcher.INSTANCE.refreshComponents(muralContainer, strategy, singletonList, componentCache);
        }
        ((MuralContainer) layoutChangeListener3.target).removeOnLayoutChangeListener(layoutChangeListener3);
    }

    /**
     * Any layout change, even one with unchanged bounds, re-evaluates the icon visibility.
     */
    public static final void onLayoutChange$3(LayoutChangeListener31 layoutChangeListener3, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        ((OverlapIconController) layoutChangeListener3.target).updateVisibility();
    }

    public static final void onLayoutChange$4(LayoutChangeListener31 layoutChangeListener3, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Acts only while the label has not been reported and the width changed. For example, new
        // left 0 and right 300 against old 0 and 280 gives 300 versus 280, so it fires; a change
        // in height alone is ignored.
        if (!((PreLaunchTextComponent) layoutChangeListener3.target).labelReported && i3 - i != i7 - i5) {
            Logger16 logger16 = Logger16.LOGGER;
            // Logs new right, new left, old right, old left, new width and old width, in that
            // order, before re-ellipsizing the text.
            StringBuilder builder = StringBuilderHelper.obtain().append("layout changed: ");
            builder.append(i3);
            builder.append(", ");
            builder.append(i);
            builder.append(", ");
            builder.append(i7);
            builder.append(", ");
            builder.append(i5);
            builder.append(", ");
            builder.append(i3 - i);
            builder.append(", ");
            builder.append(i7 - i5);
            String message = StringBuilderHelper.build(builder);
            logger16.getClass();
            Logger16.write(message);
            ((PreLaunchTextComponent) layoutChangeListener3.target).ellipsizeText();
        }
    }

    public static final void onLayoutChange$5(LayoutChangeListener31 layoutChangeListener3, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Recomputes the title only when the width changed. titleSpannable is cleared first, so a
        // null preheat spannable leaves it null.
        if (i3 - i != i7 - i5) {
            Logger16 logger16 = Logger16.LOGGER;
            String message = StringBuilderHelper.build(StringBuilderHelper.obtain().append("layout changed:").append(i3 - i));
            logger16.getClass();
            Logger16.write(message);
            FlashSaleLayout flashSaleLayout = (FlashSaleLayout) layoutChangeListener3.target;
            flashSaleLayout.titleSpannable = null;
            TuxTextView tuxTextView = flashSaleLayout.preheatTextView;
            if (tuxTextView != null) {
                SpannableStringBuilder spannableStringBuilder = flashSaleLayout.preheatSpannable;
                if (spannableStringBuilder != null) {
                    // Works on a copy, so preheatSpannable itself is never shortened; the measured
                    // candidate is the copy plus an ellipsis plus placeholderText.
                    SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(spannableStringBuilder);
                    SpannableStringBuilder append = new SpannableStringBuilder(spannableStringBuilder2).append((CharSequence) "\u2026").append((CharSequence) flashSaleLayout.placeholderText);
                    int width = tuxTextView.getWidth();
                    // Before the view has a positive width, the copy is kept whole with no
                    // ellipsis, because no line count can be measured.
                    if (width <= 0) {
                        flashSaleLayout.titleSpannable = spannableStringBuilder2;
                    } else {
                        Logger16.write(StringBuilderHelper.build(StringBuilderHelper.obtain().append("textView.measuredWidth:").append(tuxTextView.getMeasuredWidth()).append(",width:").append(width).append(",container:").append(flashSaleLayout.container.getMeasuredWidth())));
                        boolean z = false;
                        // Drop trailing characters until text, ellipsis and placeholder fit in two lines
                        while (TypefaceBuilder.buildLayout(tuxTextView, append, new TypefaceHelper(), width, null, true).getLineCount() > 2 && spannableStringBuilder2.length() > 0) {
                            // Each pass removes one trailing character and rebuilds the candidate.
                            // If the text plus ellipsis and placeholder wraps to 3 lines,
                            // characters drop until it wraps to 2 or the text is empty.
                            spannableStringBuilder2 = new SpannableStringBuilder(spannableStringBuilder2.subSequence(0, spannableStringBuilder2.length() - 1));
                            append = new SpannableStringBuilder(spannableStringBuilder2).append((CharSequence) "\u2026").append((CharSequence) flashSaleLayout.placeholderText);
                            z = true;
                        }
                        // The stored title gets an ellipsis only if something was cut, and
                        // placeholderText is never part of it.
                        if (z) {
                            flashSaleLayout.titleSpannable = spannableStringBuilder2.append((CharSequence) "\u2026");
                        } else {
                            flashSaleLayout.titleSpannable = spannableStringBuilder2;
                        }
                    }
                }
                String str = flashSaleLayout.extraText;
                if (str != null) {
                    flashSaleLayout.setExtraText(str);
                }
                // Hands a Function0Wrapper over the text view to HandlerHook.viewPost instead of
                // running that work inside this layout callback.
                HandlerHook.viewPost(tuxTextView, new Function0Wrapper((Object) tuxTextView, 84));
            }
        }
    }

    public static final void onLayoutChange$6(LayoutChangeListener31 layoutChangeListener3, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Compares the old width with the new one, and any difference re-runs trimTags with false.
        if (i7 - i5 != i3 - i) {
            ((PriceLayoutController) layoutChangeListener3.target).trimTags(false);
        }
    }

    public static final void onLayoutChange$7(LayoutChangeListener31 layoutChangeListener3, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        if (i3 - i != i7 - i5) {
            Logger16.LOGGER.getClass();
            Logger16.write("layout changed");
            CollapseTextHolder collapseTextHolder = (CollapseTextHolder) layoutChangeListener3.target;
            // Cleared first, so the collapsed text stays null when there is no text view or no
            // full text.
            collapseTextHolder.collapsedText = null;
            TuxTextView tuxTextView = collapseTextHolder.textView;
            if (tuxTextView != null) {
                SpannableStringBuilder spannableStringBuilder = collapseTextHolder.fullText;
                if (spannableStringBuilder != null) {
                    // Same two-line fitting as kind 5, but it measures against the view's measured
                    // width, has no zero-width shortcut, and uses suffix in place of the
                    // placeholder.
                    SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(spannableStringBuilder);
                    SpannableStringBuilder append = new SpannableStringBuilder(spannableStringBuilder2).append((CharSequence) "\u2026").append((CharSequence) collapseTextHolder.suffix);
                    boolean z = false;
                    // Drop trailing characters until text, ellipsis and suffix fit in two lines
                    while (TypefaceBuilder.buildLayout(tuxTextView, append, new TypefaceHelper(), tuxTextView.getMeasuredWidth(), null, true).getLineCount() > 2 && spannableStringBuilder2.length() > 0) {
                        // One character is removed per pass and the candidate is rebuilt from the
                        // shortened copy each time, so fullText is left intact.
                        spannableStringBuilder2 = new SpannableStringBuilder(spannableStringBuilder2.subSequence(0, spannableStringBuilder2.length() - 1));
                        append = new SpannableStringBuilder(spannableStringBuilder2).append((CharSequence) "\u2026").append((CharSequence) collapseTextHolder.suffix);
                        z = true;
                    }
                    if (z) {
                        collapseTextHolder.collapsedText = spannableStringBuilder2.append((CharSequence) "\u2026");
                    } else {
                        collapseTextHolder.collapsedText = spannableStringBuilder2;
                    }
                }
                // pendingText is applied only after collapsedText has been recomputed for the new
                // width.
                String str = collapseTextHolder.pendingText;
                if (str != null) {
                    collapseTextHolder.applyText(str);
                }
                HandlerHook.viewPost(tuxTextView, new Function0Wrapper((Object) tuxTextView, 88));
            }
        }
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // The new bounds arrive as left, top, right and bottom, followed by the old bounds in the
        // same order; kind picks the helper that receives all of them.
        switch (this.kind) {
            case 0:
                onLayoutChange$0(this, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            case 1:
                onLayoutChange$1(this, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            case 2:
                onLayoutChange$2(this, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            case 3:
                onLayoutChange$3(this, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            case 4:
                onLayoutChange$4(this, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            case 5:
                onLayoutChange$5(this, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            case 6:
                onLayoutChange$6(this, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            case 7:
                onLayoutChange$7(this, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            default:
                return;
        }
    }
}
