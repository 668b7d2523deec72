/*
 * Runs view-layout reactions through one OnGlobalLayoutListener: kind picks one of seventeen
 * static handlers in onGlobalLayout, and each handler casts target and payload to the types its
 * kind expects. A listener built with the wrong argument types for its kind fails with
 * ClassCastException on the first layout pass. Most handlers wait for a condition, such as a
 * nonzero width, a text Layout, a visible rect or a sheet container ancestor, then unregister from
 * the observer and act. Kinds 5, 7 and 15 unregister after one pass whatever they find. Kind 4
 * never unregisters, and kind 16 stays only when its view is null.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.commercialize.chatagent.otherpage.sheet.CommerceAgentSevenSheetFragment;
import com.ss.android.ugc.aweme.search.detail.keyframe.ui.SearchDetailKeyframeAnchorAssem;
import com.ss.android.ugc.aweme.search.pages.result.bot.ui.feedback.TakoFeedbackSheetFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds no state beyond kind, target and payload; what target and payload mean is set per kind by
 * the handler that casts them.
 */
public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // Selects which layout action onGlobalLayout runs.
    public final int kind;

    // Callback or companion object used by the selected action.
    public Object payload;

    // View or owner the selected action works on.
    public Object target;

    /**
     * Used by the text-layout kinds: the view becomes target and the buffer type becomes payload,
     * which kinds 3, 12 and 13 cast back to TextView.BufferType; the char sequence is not stored.
     */
    public GlobalLayoutListener(EntityView view, CharSequence charSequence, TextView.BufferType bufferType, int i) {
        this.kind = i;
        this.target = view;
        this.payload = bufferType;
    }

    /**
     * The first argument becomes payload and the second becomes target; kind 16 swaps the usual
     * roles, reading target as a Function0 and payload as the View.
     */
    public GlobalLayoutListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj2;
        this.payload = obj;
    }

    public static final void scrollToCenterOnLayout(GlobalLayoutListener globalLayoutListener) {
        // Centers the target inside the scroll view, e.g. left 300 and right 500 give center 400,
        // and a 400-wide scroller scrolls to x 200; getLeft/getRight are relative to the target's
        // parent.
        if (((View) globalLayoutListener.target).getWidth() != 0) {
            // Unregistering first makes this one-shot, because every later pass would also see a
            // nonzero width.
            ViewUtils2.removeGlobalLayoutListener(((View) globalLayoutListener.target).getViewTreeObserver(), globalLayoutListener);
            ((CenteredHorizontalScrollView) globalLayoutListener.payload).smoothScrollTo(((((View) globalLayoutListener.target).getLeft() + ((View) globalLayoutListener.target).getRight()) / 2) - (((CenteredHorizontalScrollView) globalLayoutListener.payload).getWidth() / 2), 0);
        }
    }

    public static final void invokeWidthCallback(GlobalLayoutListener globalLayoutListener) {
        // A zero width means the view is not laid out yet, so the listener stays and retries on
        // the next pass.
        if (((View) globalLayoutListener.target).getWidth() > 0) {
            // Removal happens before the callback, so the callback gets one width even if it
            // triggers more layout.
            ViewUtils2.removeGlobalLayoutListener(((View) globalLayoutListener.target).getViewTreeObserver(), globalLayoutListener);
            ((Function1) globalLayoutListener.payload).invoke(Integer.valueOf(((View) globalLayoutListener.target).getWidth()));
        }
    }

    public static final void invokeVisibleRectCallbackOnce(GlobalLayoutListener globalLayoutListener) {
        // getGlobalVisibleRect is false while no part of the view is on screen; the Rect is only
        // needed to make the call.
        if (((View) globalLayoutListener.target).getGlobalVisibleRect(new Rect())) {
            ((Function1) globalLayoutListener.payload).invoke(globalLayoutListener.target);
            // The callback runs before removal here, so if it throws, the listener stays
            // registered and fires again on the next pass.
            ViewTreeObserver viewTreeObserver = ((View) globalLayoutListener.target).getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener);
                ListenerUtils.onListenerRemoved(viewTreeObserver, globalLayoutListener, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
    }

    public static final void invokeSizeCallback(GlobalLayoutListener globalLayoutListener) {
        // Only the width is checked, so the callback can receive a height of 0.
        if (((View) globalLayoutListener.target).getWidth() > 0) {
            ViewUtils2.removeGlobalLayoutListener(((View) globalLayoutListener.target).getViewTreeObserver(), globalLayoutListener);
            ((Function2) globalLayoutListener.payload).invoke(Integer.valueOf(((View) globalLayoutListener.target).getWidth()), Integer.valueOf(((View) globalLayoutListener.target).getHeight()));
        }
    }

    public static final void updateCustomViewLayout(GlobalLayoutListener globalLayoutListener) {
        // getLayout stays null until the text has been laid out; until then the listener waits.
        Layout layout = ((LayoutTextView) globalLayoutListener.target).getLayout();
        if (layout != null) {
            LayoutTextView layoutTextView = (LayoutTextView) globalLayoutListener.target;
            TextView.BufferType bufferType = (TextView.BufferType) globalLayoutListener.payload;
            // Unregistering before applyLayout keeps the layout changes it may cause from
            // re-entering this handler.
            ViewUtils2.removeGlobalLayoutListener(layoutTextView.getViewTreeObserver(), globalLayoutListener);
            layoutTextView.applyLayout(layout, bufferType);
        }
    }

    /**
     * Pads the feedback view's bottom by the hidden screen height so content stays above the
     * keyboard; it never unregisters and runs on each pass.
     */
    public static final void updateFeedbackPadding(GlobalLayoutListener globalLayoutListener) {
        int paddingBottom;
        TakoFeedbackSheetFragment takoFeedbackSheetFragment = (TakoFeedbackSheetFragment) globalLayoutListener.target;
        View view = (View) globalLayoutListener.payload;
        if (takoFeedbackSheetFragment.getContext() != null) {
            // The screen height comes from the fragment's context, which is why a detached
            // fragment, with a null context, is skipped.
            int screenHeight = StatusBarUtils2.getScreenHeight(takoFeedbackSheetFragment.getContext());
            Rect rect = new Rect();
            view.getWindowVisibleDisplayFrame(rect);
            view.getGlobalVisibleRect(new Rect());
            // Height hidden below the visible frame, e.g. by the soft keyboard.
            int i = screenHeight - rect.bottom;
            // Any positive hidden height counts as the keyboard being open; 0 or less means
            // closed.
            boolean keyboardShown = i > 0;
            View view2 = (View) view.getParent();
            if (view2 != null) {
                view2.getHeight();
            }
            view.getLayoutParams();
            // Only a change in hidden height touches padding; since requestLayout causes another
            // pass, this check and the update of lastKeyboardHeight stop a padding loop.
            if (i != takoFeedbackSheetFragment.lastKeyboardHeight) {
                int paddingLeft = view.getPaddingLeft();
                int paddingTop = view.getPaddingTop();
                int paddingRight = view.getPaddingRight();
                // E.g. screen height 2400 and visible bottom 1600 give 800, so the bottom padding
                // is 800 plus 12dp in pixels; when closed it drops to 0.
                if (keyboardShown) {
                    paddingBottom = i + DimenUtils3.toPixelSize(DpConverter.dpToPx(12));
                } else {
                    paddingBottom = 0;
                }
                view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                view.requestLayout();
            }
            takoFeedbackSheetFragment.lastKeyboardHeight = i;
        }
    }

    public static final void updateSizeOverride(GlobalLayoutListener globalLayoutListener) {
        // Both sizes must be nonzero before they are copied into the adapter's overrides.
        if (((TuxTextView) globalLayoutListener.target).getHeight() != 0 && ((TuxTextView) globalLayoutListener.target).getWidth() != 0) {
            ((CoverAdapter) globalLayoutListener.payload).heightOverride = ((TuxTextView) globalLayoutListener.target).getHeight();
            ((CoverAdapter) globalLayoutListener.payload).sizeOverride = ((TuxTextView) globalLayoutListener.target).getWidth();
        }
        // The listener is removed even when the size was zero, so a view not yet measured leaves
        // the overrides unchanged for good.
        ViewTreeObserver viewTreeObserver = ((TuxTextView) globalLayoutListener.target).getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener);
            ListenerUtils.onListenerRemoved(viewTreeObserver, globalLayoutListener, ViewTreeObserver.OnGlobalLayoutListener.class);
        }
    }

    public static final void updateShopNameVisibility(GlobalLayoutListener globalLayoutListener) {
        Layout layout;
        TuxTextView tuxTextView = (TuxTextView) globalLayoutListener.target;
        // A null view or a missing layout skips the padding change but still reaches the removal
        // below.
        if (!(tuxTextView == null || (layout = tuxTextView.getLayout()) == null)) {
            View view = (View) globalLayoutListener.payload;
            // When the last line has no ellipsis and the shop name view is VISIBLE (0), it gets
            // 8dp right padding; otherwise its right padding is reset to 0.
            if (layout.getEllipsisCount(layout.getLineCount() - 1) == 0 && view.findViewById(R.id.us_order_submit_aggregation_shop_name).getVisibility() == 0) {
                View findViewById = view.findViewById(R.id.us_order_submit_aggregation_shop_name);
                TextBinder2.setPaddingRight(DimenUtils3.toPixelSize(DpConverter.dpToPx(8)), findViewById);
            } else {
                View shopNameView = view.findViewById(R.id.us_order_submit_aggregation_shop_name);
                TextBinder2.setPaddingRight(DimenUtils3.toPixelSize(DpConverter.dpToPx(0)), shopNameView);
            }
        }
        // Unregisters after one pass whatever the check found.
        TuxTextView textView = (TuxTextView) globalLayoutListener.target;
        if (textView != null) {
            ViewTreeObserver viewTreeObserver = textView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener);
                ListenerUtils.onListenerRemoved(viewTreeObserver, globalLayoutListener, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
    }

    public static final void resumeContinuation(GlobalLayoutListener globalLayoutListener) {
        // Waits for a nonzero width, then resumes the stored continuation with Unit once, from
        // inside the layout pass.
        if (((View) globalLayoutListener.target).getWidth() != 0) {
            ViewUtils2.removeGlobalLayoutListener(((View) globalLayoutListener.target).getViewTreeObserver(), globalLayoutListener);
            Resumable continuation = (Resumable) globalLayoutListener.payload;
            Object result;
            // A throwable from resumeWith is caught and wrapped in ResultFailure, so it does not
            // leave the layout callback.
            try {
                result = Unit.INSTANCE;
                Result2.constructor_impl(result);
                continuation.resumeWith(result);
                Result2.constructor_impl(result);
            } catch (Throwable th) {
                result = new ResultFailure(th);
                Result2.constructor_impl(result);
            }
            // A failure found here is passed to ErrorReporter19 with the tag "coroutineStylePost";
            // a normal resume reports nothing.
            Throwable exception = Result2.exceptionOrNull_impl(result);
            if (exception != null) {
                ErrorReporter19.report(exception, "coroutineStylePost");
            }
        }
    }

    /**
     * Same as kind 10: invoke with the view once it is visible, then remove the listener and
     * notify ListenerUtils.
     */
    public static final void invokeVisibleRectCallbackAndRemove(GlobalLayoutListener globalLayoutListener) {
        if (((View) globalLayoutListener.target).getGlobalVisibleRect(new Rect())) {
            ((Function1) globalLayoutListener.payload).invoke(globalLayoutListener.target);
            ViewTreeObserver viewTreeObserver = ((View) globalLayoutListener.target).getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener);
                ListenerUtils.onListenerRemoved(viewTreeObserver, globalLayoutListener, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
    }

    /**
     * Same visibility gate as kinds 9 and 10, but removal goes through
     * ViewUtils2.removeGlobalLayoutListener.
     */
    public static final void invokeVisibleRectCallback(GlobalLayoutListener globalLayoutListener) {
        if (((View) globalLayoutListener.target).getGlobalVisibleRect(new Rect())) {
            ((Function1) globalLayoutListener.payload).invoke(globalLayoutListener.target);
            ViewUtils2.removeGlobalLayoutListener(((View) globalLayoutListener.target).getViewTreeObserver(), globalLayoutListener);
        }
    }

    /**
     * Paints the dialog window black below the fragment's sheet container, found by walking up
     * from the fragment's root view.
     */
    public static final void drawBackgroundBelowView(GlobalLayoutListener globalLayoutListener) {
        ViewParent view;
        CommerceAgentSevenSheetFragment commerceAgentSevenSheetFragment = (CommerceAgentSevenSheetFragment) globalLayoutListener.target;
        View view2 = commerceAgentSevenSheetFragment.getView();
        commerceAgentSevenSheetFragment.getClass();
        // Walk up the parents until the sheet container is found.
        while (true) {
            // A null fragment view yields a null parent, which ends the walk at once.
            if (view2 != null) {
                view = view2.getParent();
            } else {
                view = null;
            }
            // A parent that is neither the sheet container nor a View, such as the view root, ends
            // the walk without removing the listener, so the search repeats on later passes.
            if (!(view instanceof SheetContainerLayout)) {
                if (!(view instanceof View) || (view2 = (View) view) == null) {
                    return;
                }
            } else {
                View view3 = (View) view;
                if (view3 != null) {
                    View view4 = ((CommerceAgentSevenSheetFragment) globalLayoutListener.target).getView();
                    if (view4 != null) {
                        ViewTreeObserver viewTreeObserver = view4.getViewTreeObserver();
                        if (viewTreeObserver != null) {
                            viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener);
                            ListenerUtils.onListenerRemoved(viewTreeObserver, globalLayoutListener, ViewTreeObserver.OnGlobalLayoutListener.class);
                        }
                    }
                    // The listener is removed only once the container is found, keeping the
                    // handler one-shot from then on.
                    int[] iArr = new int[2];
                    view3.getLocationInWindow(iArr);
                    // Bottom edge of the container in window coordinates, e.g. a top at y 600 plus
                    // measured height 1200 gives 1800.
                    int measuredHeight = view3.getMeasuredHeight() + iArr[1];
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    GradientDrawable gradientDrawable2 = new GradientDrawable();
                    gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable2.setColor(Color.BLACK);
                    // Layer 0 has no color set; layer 1 is a black rectangle.
                    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{gradientDrawable, gradientDrawable2});
                    // Insets the black layer's top by that bottom edge, so it covers only the
                    // window area below the container.
                    layerDrawable.setLayerInset(1, 0, measuredHeight, 0, 0);
                    // The Dialog is the payload; a missing window or decor view leaves the
                    // background unchanged.
                    Window window = ((Dialog) globalLayoutListener.payload).getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        if (decorView != null) {
                            decorView.setBackground(layerDrawable);
                        }
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Same wait-then-remove pattern as kind 3, then applyEllipsize gets the first non-null layout.
     */
    public static final void applyEllipsizingTextView(GlobalLayoutListener globalLayoutListener) {
        Layout layout = ((EllipsizingTextView) globalLayoutListener.target).getLayout();
        if (layout != null) {
            EllipsizingTextView ellipsizingTextView = (EllipsizingTextView) globalLayoutListener.target;
            TextView.BufferType bufferType = (TextView.BufferType) globalLayoutListener.payload;
            ViewUtils2.removeGlobalLayoutListener(ellipsizingTextView.getViewTreeObserver(), globalLayoutListener);
            ellipsizingTextView.applyEllipsize(layout, bufferType);
        }
    }

    /**
     * Same pattern again, with the layout handed to applyEntities.
     */
    public static final void applyEntityView(GlobalLayoutListener globalLayoutListener) {
        Layout layout = ((EntityView) globalLayoutListener.target).getLayout();
        if (layout != null) {
            EntityView entityView = (EntityView) globalLayoutListener.target;
            TextView.BufferType bufferType = (TextView.BufferType) globalLayoutListener.payload;
            ViewUtils2.removeGlobalLayoutListener(entityView.getViewTreeObserver(), globalLayoutListener);
            entityView.applyEntities(layout, bufferType);
        }
    }

    /**
     * Requires exactly one line and a nonzero width; a multi-line layout keeps the listener
     * attached for later passes.
     */
    public static final void showLineEllipsisAnchor(GlobalLayoutListener globalLayoutListener) {
        Layout layout = ((TuxTextView) globalLayoutListener.target).getLayout();
        if (layout != null && layout.getLineCount() == 1 && ((TuxTextView) globalLayoutListener.target).getWidth() != 0) {
            ViewUtils2.removeGlobalLayoutListener(((TuxTextView) globalLayoutListener.target).getViewTreeObserver(), globalLayoutListener);
            // Only an ellipsized first line updates the anchor's count text visibility.
            if (layout.getEllipsisCount(0) > 0) {
                ViewVisibilityUtils.updateVisibility((View) ((SearchDetailKeyframeAnchorAssem) globalLayoutListener.payload).countText.getValue());
            }
        }
    }

    /**
     * Checks whether the payload text fits the view's lines and, if not, lifts the line limit
     * within the current height.
     */
    public static final void expandTextIfTruncated(GlobalLayoutListener globalLayoutListener) {
        int paddingLeft = ((TextView) globalLayoutListener.target).getPaddingLeft();
        int paddingRight = ((TextView) globalLayoutListener.target).getPaddingRight();
        TextPaint paint = ((TextView) globalLayoutListener.target).getPaint();
        // Approximates the space as line width times max lines, e.g. width 300 minus padding 20
        // and 20, times 2 lines, gives 520 px.
        int width = ((((TextView) globalLayoutListener.target).getWidth() - paddingLeft) - paddingRight) * ((TextView) globalLayoutListener.target).getMaxLines();
        // A result shorter than the original means TextUtils.ellipsize had to cut the text, so it
        // does not fit.
        if (TextUtils.ellipsize((CharSequence) globalLayoutListener.payload, paint, width, TextUtils.TruncateAt.END).length() < ((CharSequence) globalLayoutListener.payload).length()) {
            ((TextView) globalLayoutListener.target).getLayoutParams().height = ((TextView) globalLayoutListener.target).getHeight();
            ((TextView) globalLayoutListener.target).setMaxLines(999);
            // Fixing the layout height first keeps the view from growing once more lines are
            // allowed.
            AutoSizeUtils.setAutoSize((TextView) globalLayoutListener.target, 1, 999, 1, 0);
        }
        // Removed after one pass whether or not the text was changed.
        ViewUtils2.removeGlobalLayoutListener(((TextView) globalLayoutListener.target).getViewTreeObserver(), globalLayoutListener);
    }

    /**
     * The callback runs on every pass until removal; a null payload view means the listener is
     * never removed here.
     */
    public static final void runAndRemoveListener(GlobalLayoutListener globalLayoutListener) {
        ((Function0) globalLayoutListener.target).invoke();
        View view = (View) globalLayoutListener.payload;
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener);
                ListenerUtils.onListenerRemoved(viewTreeObserver, globalLayoutListener, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Each case hands this listener to its handler; an unknown kind does nothing and stays
        // registered.
        switch (kind) {
            case 0:
                scrollToCenterOnLayout(this);
                return;
            case 1:
                invokeWidthCallback(this);
                return;
            case 2:
                invokeSizeCallback(this);
                return;
            case 3:
                updateCustomViewLayout(this);
                return;
            case 4:
                updateFeedbackPadding(this);
                return;
            case 5:
                updateSizeOverride(this);
                return;
            case 6:
                invokeVisibleRectCallback(this);
                return;
            case 7:
                updateShopNameVisibility(this);
                return;
            case 8:
                resumeContinuation(this);
                return;
            case 9:
                invokeVisibleRectCallbackAndRemove(this);
                return;
            case 10:
                invokeVisibleRectCallbackOnce(this);
                return;
            case 11:
                drawBackgroundBelowView(this);
                return;
            case 12:
                applyEllipsizingTextView(this);
                return;
            case 13:
                applyEntityView(this);
                return;
            case 14:
                showLineEllipsisAnchor(this);
                return;
            case 15:
                expandTextIfTruncated(this);
                return;
            case 16:
                runAndRemoveListener(this);
                return;
            default:
                return;
        }
    }
}
