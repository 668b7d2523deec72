/*
 * Builds the payment assurance sheet in code and wires the view that opens it. showAssuranceLink
 * shows or hides a caller's view and binds a DebouncedSheetClickListener to it; a click on that
 * view calls showAssuranceSheet. That method dismisses any earlier sheet, builds a scrolling
 * column above a pinned dismiss button, and shows the result. The column holds an icon, a title,
 * body text with a link, and three rows from createAssuranceRow.
 */
package app.ui;

import app.lambda.DismissClickListener;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaymentAssuranceSheet {
    /**
     * Returns a full-width horizontal row: a 24dp icon with a 2dp top margin and an 8dp end
     * margin, then a column with title str above subtitle str2. When z is true the row gets a 16dp
     * bottom margin, so callers pass false for the last row to avoid trailing space.
     */
    public static final View createAssuranceRow(Context context, String str, String str2, int i, boolean z) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        if (z) {
            layoutParams.bottomMargin = DimensionUtils.dpToPx(16);
        }
        ViewUtils5.setLayoutParams(linearLayout, layoutParams);
        linearLayout.setOrientation(0);
        linearLayout.setGravity(48);
        TuxIconView tuxIconView = new TuxIconView(context, null, R.attr.xb);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(DimensionUtils.dpToPx(24), DimensionUtils.dpToPx(24));
        layoutParams2.topMargin = DimensionUtils.dpToPx(2);
        layoutParams2.setMarginEnd(DimensionUtils.dpToPx(8));
        ViewUtils5.setIconLayoutParams(tuxIconView, layoutParams2);
        tuxIconView.setIconRes(i);
        tuxIconView.setTintColorRes(R.attr.a0u);
        linearLayout.addView(tuxIconView);
        LinearLayout linearLayout2 = new LinearLayout(context);
        // A width of zero with weight 1 gives the text column exactly the width left after the
        // icon. Long titles then wrap instead of widening the row.
        ViewUtils5.setLayoutParams(linearLayout2, new LinearLayout.LayoutParams(0, -2, 1.0f));
        linearLayout2.setOrientation(1);
        TuxTextView tuxTextView = new TuxTextView(context, null, 6, 0);
        ViewUtils5.setTextLayoutParams(tuxTextView, new LinearLayout.LayoutParams(-1, -2));
        tuxTextView.setTextColorRes(R.attr.a0r);
        tuxTextView.setTuxFont(32);
        tuxTextView.setText(str);
        linearLayout2.addView(tuxTextView);
        TuxTextView tuxTextView2 = new TuxTextView(context, null, 6, 0);
        ViewUtils5.setTextLayoutParams(tuxTextView2, new LinearLayout.LayoutParams(-1, -2));
        tuxTextView2.setTextColorRes(R.attr.a0t);
        tuxTextView2.setTuxFont(41);
        tuxTextView2.setText(str2);
        linearLayout2.addView(tuxTextView2);
        linearLayout.addView(linearLayout2);
        return linearLayout;
    }

    public static final void showAssuranceLink(View view, TuxTextView tuxTextView, boolean z, Context context, FragmentManager fragmentManager, TuxSheet tuxSheet, CoroutineContextHolder coroutineContextHolder, Function1<? super TuxSheet, Unit> function1) {
        // A null view does nothing. When z is false the view is hidden and no listener is bound,
        // so any earlier binding on the view is left untouched.
        if (view == null) {
            return;
        }
        if (!z) {
            ViewVisibilityUtils3.hideView(view);
            return;
        }
        ViewVisibilityUtils3.showView(view);
        // A null context gives an empty label, but the listener is still bound. The listener's own
        // null check then makes clicks do nothing.
        String string = context != null ? context.getString(R.string.my0) : null;
        if (string == null) {
            string = "";
        }
        if (tuxTextView != null) {
            tuxTextView.setText(BoldSpanFormatter.applyBold(string));
        }
        // The listener stores tuxSheet at bind time, so a click dismisses the sheet passed here,
        // not any sheet shown later.
        ViewUtils5.bindClick(new DebouncedSheetClickListener(context, fragmentManager, tuxSheet, coroutineContextHolder, function1), view);
    }

    /**
     * Requires a non-null context. Any earlier sheet is dismissed first so that two assurance
     * sheets are not stacked. The new sheet is returned so the caller can track it.
     */
    public static final TuxSheet showAssuranceSheet(Context context, FragmentManager fragmentManager, TuxSheet tuxSheet, CoroutineContextHolder coroutineContextHolder) {
        if (tuxSheet != null) {
            tuxSheet.dismiss();
        }
        String string = context.getString(R.string.mya);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(context.getString(R.string.my1));
        String string2 = context.getString(R.string.mws);
        // Marks where the link text starts: the body length plus one for the space appended below.
        // For a 40-character body, the space goes at index 40 and the link starts at 41.
        int length = spannableStringBuilder.length() + 1;
        FontAttrSpan fontSpan = new FontAttrSpan(101, false);
        // Each setSpan call is wrapped so that a failure loses only that styling; the sheet is
        // still built and shown.
        try {
            spannableStringBuilder.setSpan(fontSpan, 0, spannableStringBuilder.length(), 33);
        } catch (Throwable unused) {
        }
        Integer color = ThemeAttrResolver2.resolveColor(R.attr.a0r, context);
        // If the theme colour does not resolve, it falls back to 0, which as an ARGB value is
        // fully transparent.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color != null ? color.intValue() : 0);
        try {
            spannableStringBuilder.setSpan(colorSpan, 0, spannableStringBuilder.length(), 33);
        } catch (Throwable unused2) {
        }
        spannableStringBuilder.append(" ").append(string2);
        FontAttrSpan linkFontSpan = new FontAttrSpan(102, false);
        // The second font span and the ActionLinkSpan cover only the appended link text, from
        // length to the end. A 40-character body followed by a 12-character link gives the range
        // 41 to 53.
        try {
            spannableStringBuilder.setSpan(linkFontSpan, length, spannableStringBuilder.length(), 33);
        } catch (Throwable unused3) {
        }
        ActionLinkSpan actionLinkSpan = new ActionLinkSpan(context, coroutineContextHolder, 2);
        try {
            spannableStringBuilder.setSpan(actionLinkSpan, length, spannableStringBuilder.length(), 33);
        } catch (Throwable unused4) {
        }
        RelativeLayout relativeLayout = new RelativeLayout(context);
        ViewUtils5.setRootLayoutParams(relativeLayout, new LinearLayout.LayoutParams(-1, -1));
        relativeLayout.setPaddingRelative(DimensionUtils.dpToPx(32), DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(32), DimensionUtils.dpToPx(24));
        DimensionUtils.applyDimension(DimensionUtils.dpToPx(24), relativeLayout);
        final int generateViewId = View.generateViewId();
        ObservableScrollView2 observableScrollView2 = new ObservableScrollView2(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        // Rule 2 (ABOVE) keeps the scroll view above the view with the generated id. Rule 12
        // (ALIGN_PARENT_BOTTOM) pins that button to the bottom, so the button stays visible
        // however long the content grows.
        layoutParams.addRule(2, generateViewId);
        ViewUtils5.setScrollLayoutParams(observableScrollView2, layoutParams);
        observableScrollView2.setFillViewport(true);
        LinearLayout linearLayout = new LinearLayout(context);
        ViewUtils5.setLayoutParams(linearLayout, new LinearLayout.LayoutParams(-1, -2));
        linearLayout.setOrientation(1);
        observableScrollView2.addView(linearLayout);
        relativeLayout.addView(observableScrollView2);
        TuxIconView tuxIconView = new TuxIconView(context, null, R.attr.xb);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(DimensionUtils.dpToPx(88), DimensionUtils.dpToPx(88));
        layoutParams2.gravity = 1;
        layoutParams2.bottomMargin = DimensionUtils.dpToPx(16);
        ViewUtils5.setIconLayoutParams(tuxIconView, layoutParams2);
        tuxIconView.setIconRes(R.raw.icon_shield_lock_fill);
        tuxIconView.setTintColorRes(R.attr.fc);
        linearLayout.addView(tuxIconView);
        TuxTextView tuxTextView = new TuxTextView(context, null, 6, 0);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams3.bottomMargin = DimensionUtils.dpToPx(12);
        ViewUtils5.setTextLayoutParams(tuxTextView, layoutParams3);
        tuxTextView.setGravity(1);
        tuxTextView.setTextColorRes(R.attr.a0r);
        tuxTextView.setTuxFont(123);
        tuxTextView.applyTextSize(28.0f);
        tuxTextView.setText(string);
        linearLayout.addView(tuxTextView);
        TuxTextView tuxTextView2 = new TuxTextView(context, null, 6, 0);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams4.bottomMargin = DimensionUtils.dpToPx(24);
        ViewUtils5.setTextLayoutParams(tuxTextView2, layoutParams4);
        tuxTextView2.setGravity(1);
        tuxTextView2.setTextColorRes(R.attr.a0t);
        tuxTextView2.setTuxFont(61);
        tuxTextView2.setText(spannableStringBuilder);
        // LinkMovementMethod delivers taps to the ActionLinkSpan in the body text. A highlight
        // colour of 0 stops the tapped range from being tinted.
        tuxTextView2.setMovementMethod(LinkMovementMethod.getInstance());
        tuxTextView2.setHighlightColor(0);
        linearLayout.addView(tuxTextView2);
        linearLayout.addView(createAssuranceRow(context, context.getString(R.string.my3), context.getString(R.string.my2), R.raw.icon_person_tick_fill, true));
        linearLayout.addView(createAssuranceRow(context, context.getString(R.string.my5), context.getString(R.string.my4), R.raw.icon_umberella_fill, true));
        // Only this last row passes false, so it has no bottom margin.
        linearLayout.addView(createAssuranceRow(context, context.getString(R.string.my7), context.getString(R.string.my6), R.raw.icon_ai_insight_fill, false));
        SheetActionButton sheetActionButton = new SheetActionButton(context, null, 6, 0);
        // The button must carry the generated id for the scroll view's ABOVE rule to resolve at
        // layout time. RelativeLayout allows the button to be added after the scroll view.
        sheetActionButton.setId(generateViewId);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(-1, DimensionUtils.dpToPx(52));
        layoutParams5.addRule(12);
        layoutParams5.bottomMargin = DimensionUtils.dpToPx(24);
        ViewUtils5.setButtonLayoutParams(sheetActionButton, layoutParams5);
        sheetActionButton.setButtonSize(3);
        sheetActionButton.setButtonVariant(0);
        sheetActionButton.setText(context.getString(R.string.mwm));
        ViewUtils5.setOnClickListener(sheetActionButton, new DismissClickListener(relativeLayout, 21));
        relativeLayout.addView(sheetActionButton);
        SheetConfig7 sheetConfig7 = new SheetConfig7(false, 0);
        sheetConfig7.setState(1);
        TuxSheet sheet = sheetConfig7.sheet;
        sheet.cancelable = true;
        sheet.useAltSheetLayout = false;
        sheet.draggable = true;
        sheet.dismissOnBackPress = true;
        sheet.hideable = true;
        sheet.contentView = relativeLayout;
        // The fixed height is 73% of the screen height, truncated to an int: a 2000 px screen
        // gives 1460 px.
        double d = ScreenUtils6.getScreenHeight() * 0.73;
        TuxSheet sheet2 = sheetConfig7.sheet;
        sheet2.fixedHeightPx = (int) d;
        sheet2.show(fragmentManager, "PAYMENT_ASSURANCE");
        return sheet2;
    }
}
