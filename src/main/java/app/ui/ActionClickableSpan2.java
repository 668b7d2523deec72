/*
 * A single ClickableSpan type whose styling and click action are chosen by the kind code. target
 * holds the object that kind needs: an expandable text view (0), a callback (1), a link part whose
 * schema is routed (2), a Runnable (3), a Context for a settings route (4), or an expandable
 * review view whose collapse or expand listener fires (5, 6). updateDrawState and onClick both
 * switch on kind and hand the span to a static helper that casts target, so target must match the
 * kind or the cast throws. Unknown kinds fall back to ClickableSpan's own behavior.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ActionClickableSpan2 extends ClickableSpan {

    /**
     * Fixed at construction; it selects the branch in both updateDrawState and onClick.
     */
    public final int kind;

    /**
     * Its runtime type depends on kind; kind 1 tolerates a null target because onClick1
     * null-checks it.
     */
    @Nullable public Object target;

    public ActionClickableSpan2(@Nullable Object target, int kind) {
        this.kind = kind;
        this.target = target;
        super();
    }

    /**
     * Kinds 2, 5 and 6 first call ClickableSpan's default, which applies the link color and an
     * underline, and then adjust the paint. Kinds 0, 3 and 4 skip the default, so the paint keeps
     * its own color and underline unless the helper changes them. Kind 1 and unknown kinds get the
     * default alone.
     */
    @Override
    public final void updateDrawState(@Nullable TextPaint tp) {
        int i = this.kind;
        if (i != 0) {
            if (i == 2) {
                super.updateDrawState(tp);
                updateDrawState1(this, tp);
                return;
            } else if (i == 3) {
                updateDrawState2(this, tp);
                return;
            } else if (i == 4) {
                updateDrawState3(this, tp);
                return;
            } else if (i == 5) {
                super.updateDrawState(tp);
                updateDrawState4(this, tp);
                return;
            } else if (i == 6) {
                super.updateDrawState(tp);
                updateDrawState5(this, tp);
                return;
            } else {
                super.updateDrawState(tp);
            }
        } else {
            updateDrawState0(this, tp);
        }
    }

    public static final void updateDrawState0(@Nullable ActionClickableSpan2 actionClickableSpan2, TextPaint textPaint) {
        textPaint.setUnderlineText(false);
    }

    public static final void updateDrawState1(@Nullable ActionClickableSpan2 actionClickableSpan2, TextPaint textPaint) {
        textPaint.setUnderlineText(false);
    }

    /**
     * Sets only a color parsed from a fixed hex string; because super is not called for kind 3, no
     * underline is added.
     */
    public static final void updateDrawState2(@Nullable ActionClickableSpan2 actionClickableSpan2, TextPaint textPaint) {
        textPaint.setColor(ColorProtector.parseColor("#FE2C55"));
    }

    public static final void updateDrawState3(@Nullable ActionClickableSpan2 actionClickableSpan2, TextPaint textPaint) {
        textPaint.setUnderlineText(false);
    }

    /**
     * Colors the text with the review view's see-less color, resolved against the view's context.
     * It then removes the underline the default added and makes the typeface bold (style 1 is
     * Typeface.BOLD). updateDrawState5 does the same for kind 6.
     */
    public static final void updateDrawState4(@Nullable ActionClickableSpan2 actionClickableSpan2, TextPaint textPaint) {
        Context context = ((ExpandableReviewView) actionClickableSpan2.target).getContext();
        textPaint.setColor(ThemeUtils.getColor(((ExpandableReviewView) actionClickableSpan2.target).getSeeLessTextColor(), context));
        textPaint.setUnderlineText(false);
        textPaint.setTypeface(Typeface.defaultFromStyle(1));
    }

    public static final void updateDrawState5(@Nullable ActionClickableSpan2 actionClickableSpan2, TextPaint textPaint) {
        Context context = ((ExpandableReviewView) actionClickableSpan2.target).getContext();
        textPaint.setColor(ThemeUtils.getColor(((ExpandableReviewView) actionClickableSpan2.target).getSeeLessTextColor(), context));
        textPaint.setUnderlineText(false);
        textPaint.setTypeface(Typeface.defaultFromStyle(1));
    }

    @Override
    public final void onClick(@Nullable View view) {
        switch (this.kind) {
            case 0:
                onClick0(this, view);
                return;
            case 1:
                onClick1(this, view);
                return;
            case 2:
                onClick2(this, view);
                return;
            case 3:
                onClick3(this, view);
                return;
            case 4:
                onClick4(this, view);
                return;
            case 5:
                onClick5(this, view);
                return;
            case 6:
                onClick6(this, view);
                return;
            default:
                super.onClick(view);
        }
    }

    public static final void onClick0(@Nullable ActionClickableSpan2 actionClickableSpan2, @Nullable View view) {
        Function0<Unit> function0 = ((ExpandableTextView2) actionClickableSpan2.target).onExpand;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Here target itself is the callback; the unchecked cast succeeds for null, and the check then
     * skips the call.
     */
    public static final void onClick1(@Nullable ActionClickableSpan2 actionClickableSpan2, @Nullable View view) {
        @SuppressWarnings("unchecked")
        Function0<Unit> function0 = (Function0<Unit>) actionClickableSpan2.target;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Opens the link part's schema through the router, using the clicked view's context.
     */
    public static final void onClick2(@Nullable ActionClickableSpan2 actionClickableSpan2, @Nullable View view) {
        SmartRouter.buildRoute(view.getContext(), ((LinkSpanPart2) actionClickableSpan2.target).schema).open();
    }

    public static final void onClick3(@Nullable ActionClickableSpan2 actionClickableSpan2, @Nullable View view) {
        ((Runnable) actionClickableSpan2.target).run();
    }

    /**
     * Opens the chat-control settings route with two fixed entry parameters. Only after that does
     * it pass the clicked view, OpenPrivacySettingsTask.INSTANCE and a 200 ms delay to
     * HandlerHook.viewPostDelay.
     */
    public static final void onClick4(@Nullable ActionClickableSpan2 actionClickableSpan2, @Nullable View view) {
        SmartRoute buildRoute = SmartRouter.buildRoute((Context) actionClickableSpan2.target, "//chatcontrol/setting");
        buildRoute.withParam("enter_from", "notification_page");
        buildRoute.withParam("enter_method", "dm_permission_updated");
        buildRoute.open();
        HandlerHook.viewPostDelay(view, OpenPrivacySettingsTask.INSTANCE, 200L);
    }

    /**
     * The collapse and expand listeners both receive true; a listener left null makes the click do
     * nothing.
     */
    public static final void onClick5(@Nullable ActionClickableSpan2 actionClickableSpan2, @Nullable View view) {
        Function1<Boolean, Unit> function1 = ((ExpandableReviewView) actionClickableSpan2.target).collapseListener;
        if (function1 != null) {
            function1.invoke(true);
        }
    }

    public static final void onClick6(@Nullable ActionClickableSpan2 actionClickableSpan2, @Nullable View view) {
        Function1<Boolean, Unit> function1 = ((ExpandableReviewView) actionClickableSpan2.target).expandListener;
        if (function1 != null) {
            function1.invoke(true);
        }
    }
}
