/*
 * Runs one of four reactions to global layout passes, chosen by kind, on view and target objects
 * cast per kind. Kind 0 copies an icon's width to a frame. Kinds 1 and 3 wait until a view has a
 * width, or both a width and a height, then resume a continuation with it. Kind 2 sets a
 * container's bottom margin to the area hidden below the visible window frame. Kinds 0, 1 and 3
 * unregister themselves from the view's tree observer; kind 2 stays registered and reruns on every
 * pass.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;

import kotlin.Pair;
import kotlin.Unit;

public class GlobalLayoutHandler implements ViewTreeObserver.OnGlobalLayoutListener {
    // Selects which of the layout behaviours below this instance runs.
    public final int kind;

    public Object view, target;

    public GlobalLayoutHandler(Object first, Object second, int kind) {
        this.kind = kind;
        view = first;
        target = second;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
        case 0 : {
            onGlobalLayoutForIconWidth(this);
            return;
        }
        case 1 : {
            onGlobalLayoutForWidth(this);
            return;
        }
        case 2 : {
            onGlobalLayoutForKeyboard(this);
            return;
        }
        case 3 : {
            onGlobalLayoutForSize(this);
            return;
        }
        }
    }

    public static final void onGlobalLayoutForIconWidth(GlobalLayoutHandler handler) {
        // Unregisters before checking the width, so this runs on the first pass only, and a zero
        // width on that pass leaves the frame width unchanged.
        ViewUtils2.removeGlobalLayoutListener(((TuxIconView) handler.view).getViewTreeObserver(), handler);
        if (((TuxIconView) handler.view).getWidth() > 0) {
            ViewGroup.LayoutParams layoutParams = ((FrameLayout) handler.target).getLayoutParams();
            layoutParams.width = ((TuxIconView) handler.view).getWidth();
            ViewUtils2.applyLayoutParams((FrameLayout) handler.target, layoutParams);
        }
    }

    public static final void onGlobalLayoutForWidth(GlobalLayoutHandler handler) {
        // Zero-width passes keep the listener registered so a later pass can deliver the width;
        // once the continuation is resumed the listener is gone.
        if (((View) handler.view).getWidth() != 0) {
            ViewUtils2.removeGlobalLayoutListener(((View) handler.view).getViewTreeObserver(), handler);
            ResultContinuation continuation = (ResultContinuation) handler.target;
            Integer width = ((View) handler.view).getWidth();
            ResultBox.constructor_impl(width);
            continuation.resumeWith(width);
        }
    }

    public static final void onGlobalLayoutForKeyboard(GlobalLayoutHandler handler) {
        Rect rect = new Rect();
        ((View) handler.view).getWindowVisibleDisplayFrame(rect);
        int height = ((View) handler.view).getRootView().getHeight();
        // i is the height hidden below the visible frame. A root height of 2000 with a frame
        // bottom of 1400 gives 600, which is above 300, so the bottom margin becomes 600. A frame
        // bottom of 1900 gives 100, and the margin is reset to 0.
        int i = height - rect.bottom;
        // A hidden area above 15% of the root height is taken as the soft keyboard.
        if (((double) i) > ((double) height) * 0.15d) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((ViewGroup) handler.target).getLayoutParams();
            marginLayoutParams.bottomMargin = i;
            ViewUtils2.applyMarginLayoutParams(marginLayoutParams, (ViewGroup) handler.target);
            return;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) ((ViewGroup) handler.target).getLayoutParams();
        marginLayoutParams2.bottomMargin = 0;
        ViewUtils2.applyMarginLayoutParams(marginLayoutParams2, (ViewGroup) handler.target);
    }

    public static final void onGlobalLayoutForSize(GlobalLayoutHandler handler) {
        Object obj;
        if (((View) handler.view).getWidth() != 0 && ((View) handler.view).getHeight() != 0) {
            ViewUtils2.removeGlobalLayoutListener(((View) handler.view).getViewTreeObserver(), handler);
            ResultContinuation continuation = (ResultContinuation) handler.target;
            View sizedView = (View) handler.view;
            // Width and height are boxed into a Pair, and any Throwable from resuming is captured
            // and reported under getValidSize instead of escaping the layout callback.
            try {
                Integer width = sizedView.getWidth();
                Integer height = sizedView.getHeight();
                Pair<Integer, Integer> pair = new Pair<>(width, height);
                ResultBox.constructor_impl(pair);
                continuation.resumeWith(pair);
                obj = Unit.INSTANCE;
                ResultBox.constructor_impl(obj);
            } catch (Throwable th) {
                obj = new ResultFailure(th);
                ResultBox.constructor_impl(obj);
            }
            Throwable error = ResultBox.exceptionOrNull_impl(obj);
            if (error != null) {
                ErrorReporter.reportErrorHandlerException(error, "getValidSize");
            }
        }
    }
}
