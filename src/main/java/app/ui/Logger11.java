/*
 * Static helpers for UI layout and logging. They cover pixel sizes that change with feature flags,
 * margin and padding setters, a StaticLayout builder that matches a text view's styling, and
 * string lookups through a shared application context. Margin setters change the params object in
 * place and then request layout so the change takes effect. A string lookup that fails is reported
 * through logEnsure$default and falls back to an empty string.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Logger11 {

    /**
     * Read once when the class loads, so every string lookup here goes through the application
     * context.
     */
    public static final Context appContext = AppContextHolder20.getAppContext();

    public static final int getSidePaddingPx() {
        // When FeatureGate7 is on, a size token replaces 12 dp converted to display pixels.
        return FeatureGate7.isEnabled() ? TakoAnswerDimens.getSizeTokenA() : DimensionUtils2.toDisplayPx(DpConverter2.dpToPx(12));
    }

    public static final int getBottomSpacePx() {
        // 6 dp when the weak style is enabled, otherwise 4 dp, both converted to display pixels.
        return DimensionUtils2.toDisplayPx(DpConverter2.dpToPx(MixVideoSupportConfig.isWeakStyleEnabled() ? 6 : 4));
    }

    public static final int getEdgePaddingPx() {
        // Order of checks: the gate's size token first, then 20 dp in mode two, otherwise 12 dp.
        if (FeatureGate7.isEnabled()) {
            return TakoAnswerDimens.getSizeTokenA();
        }
        if (ViewPaddingHelper.isModeTwo()) {
            return DimensionUtils2.toDisplayPx(DpConverter2.dpToPx(20));
        }
        return DimensionUtils2.toDisplayPx(DpConverter2.dpToPx(12));
    }

    public static final Boolean checkViewVisible(View view) {
        // Returns null when the throttle check says to throttle and false otherwise; true is never
        // returned.
        if (ViewClickThrottle2.shouldThrottle(view)) {
            return null;
        }
        return false;
    }

    public static final String getString(int i) {
        return appContext.getString(i);
    }

    public static final void updateMargins(View view, Function1<? super ViewGroup.MarginLayoutParams, Unit> block) {
        ViewGroup.LayoutParams layoutParams;
        // Does nothing when the view is null, has no layout params, or its params are not margin
        // params.
        if (view == null || (layoutParams = view.getLayoutParams()) == null || !(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        // The block edits the params in place, and they are then written back to the view.
        block.invoke((ViewGroup.MarginLayoutParams) layoutParams);
        ViewUtils5.updateLayoutParams(view, layoutParams);
    }

    // Bit 1 of the mask drops the message, bit 2 drops the exception.
    public static void logEnsure$default(String str, Exception exc, int i) {
        if ((i & 1) != 0) {
            str = "";
        }
        if ((i & 2) != 0) {
            exc = null;
        }
        // The message is prefixed with DM_ENSURE_TAG: before reporting, so an empty message
        // reports only the tag.
        ErrorReporter22.reportError(exc, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("DM_ENSURE_TAG:").append(str)));
    }

    /**
     * A positive width is used as given; otherwise the view's current width is used, and null is
     * returned when that is not positive either, as before the view is laid out.
     */
    public static final StaticLayout buildStaticLayout(int width, AppCompatTextView appCompatTextView, CharSequence charSequence) {
        int layoutWidth = width;
        if (layoutWidth <= 0) {
            layoutWidth = appCompatTextView.getWidth();
            if (layoutWidth <= 0) {
                return null;
            }
        }
        // Any CharSequence is accepted, so styled or spanned text keeps its spans.
        CharSequence text = charSequence;
        // Font padding and line spacing are copied from the text view, so line breaks match the
        // way the view would lay out the same text.
        return StaticLayout.Builder.obtain(text, 0, text.length(), appCompatTextView.getPaint(), layoutWidth)
                .setIncludePad(appCompatTextView.getIncludeFontPadding())
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(appCompatTextView.getLineSpacingExtra(), appCompatTextView.getLineSpacingMultiplier())
                .build();
    }

    /**
     * This setter and the three after it ignore a null view; when the params are not margin params
     * the value is dropped but layout is still requested.
     */
    public static final void setBottomMargin(int i, View view) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                if (marginLayoutParams != null) {
                    marginLayoutParams.bottomMargin = i;
                }
            }
            view.requestLayout();
        }
    }

    public static final void setMarginEndPx(int i, View view) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                if (marginLayoutParams != null) {
                    marginLayoutParams.setMarginEnd(i);
                }
            }
            view.requestLayout();
        }
    }

    public static final void setMarginStartPx(int i, View view) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                if (marginLayoutParams != null) {
                    marginLayoutParams.setMarginStart(i);
                }
            }
            view.requestLayout();
        }
    }

    public static final void setTopMargin(int i, View view) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                if (marginLayoutParams != null) {
                    marginLayoutParams.topMargin = i;
                }
            }
            view.requestLayout();
        }
    }

    /**
     * view must not be null here, because it is used without a check; this sets the absolute left
     * margin, not the start margin.
     */
    public static final void setLeftMargin(int i, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (marginLayoutParams != null) {
                marginLayoutParams.leftMargin = i;
            }
        }
        view.requestLayout();
    }

    /**
     * view must not be null; this sets the absolute right margin, not the end margin used by
     * setMarginEndPx.
     */
    public static final void setRightMargin(int i, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (marginLayoutParams != null) {
                marginLayoutParams.rightMargin = i;
            }
        }
        view.requestLayout();
    }

    public static final void refreshLayoutPadding(View view, boolean z, boolean z2) {
        // Padding is reset only when the gate is on, at least one flag is true, and the view
        // exists.
        if (FeatureGate7.isEnabled() && (z || z2) && view != null) {
            RtlUtils4.setPadding(view, 0, 0, 0, 0, 16);
        }
    }

    public static final String getStringFormatted(int i, Object... objArr) {
        try {
            return appContext.getString(i, Arrays.copyOf(objArr, objArr.length));
        } catch (Resources.NotFoundException e) {
            // Mask 6 keeps the message (6 & 1 is 0) and drops the exception (6 & 2 is 2); the
            // missing id is logged and an empty string is returned instead of throwing.
            logEnsure$default(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("get string fail: ").append(i)), null, 6);
            return "";
        }
    }
}
