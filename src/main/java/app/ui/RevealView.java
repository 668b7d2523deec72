/*
 * Builds a panel with a theme background color, a centered message near the top whose width is
 * capped, and a full-width rounded button along the bottom. The constructor creates and styles
 * both children and adds the label first and the button last, so the button draws on top. Only the
 * button's click handling is exposed to callers.
 */
package app.ui;

import listener.FunctionClickListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RevealView extends FrameLayout {

    public final TuxTextView label;
    public final ActionButton button;

    public RevealView(Context context) {
        super(context);
        TuxTextView labelView = new TuxTextView(context, null, 6, 0);
        labelView.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        labelView.setTextColor(ButtonViewFactory.resolveColor(R.attr.ys, context));
        labelView.setTuxFont(103);
        // Text wider than 108 after conversion is cut, with an ellipsis at the end.
        labelView.setMaxWidth(PixelUtils.toPixels(CellMonitor.toDp(108)));
        labelView.setEllipsize(TextUtils.TruncateAt.END);
        labelView.setText(MediaServiceProxy.service.formatMediaString(context, R.string.h0e));
        label = labelView;

        ActionButton buttonView = new ActionButton(context, null, 6, 0);
        // The button spans the full width at height 32 and is anchored bottom center, with margins
        // of 12 at both sides and the bottom and 0 on top.
        FrameLayout.LayoutParams btnParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, PixelUtils.toPixels(CellMonitor.toDp(Integer.valueOf(32))),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        Integer sideMargin = 12;
        btnParams.setMargins(PixelUtils.toPixels(CellMonitor.toDp(sideMargin)), PixelUtils.toPixels(CellMonitor.toDp(0)),
                PixelUtils.toPixels(CellMonitor.toDp(sideMargin)), PixelUtils.toPixels(CellMonitor.toDp(sideMargin)));
        ViewHelper.setButtonLayoutParams(buttonView, btnParams);
        buttonView.setText(context.getString(R.string.h0p));
        buttonView.setButtonSize(1);
        buttonView.setButtonVariant(0);
        GradientDrawableBuilder bg = new GradientDrawableBuilder();
        bg.fillColorAttr = R.attr.ys;
        // The same radius of 5 shapes both the fill and the pressed foreground, so the press
        // highlight follows the rounded corners.
        Integer cornerRadius = 5;
        bg.cornerRadius = CellMonitor.toDp(cornerRadius);
        Drawable drawable = bg.build(context);
        buttonView.setBackground(drawable);
        buttonView.setTextColorRes(R.attr.yj);
        ViewTouchUtils.setPressedForeground(buttonView, CellMonitor.toDp(cornerRadius));
        button = buttonView;

        setBackgroundColor(ButtonViewFactory.resolveColor(R.attr.a0k, context));
        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        // The label sits 48 below the top edge and is centered horizontally by its gravity.
        labelParams.setMargins(0, PixelUtils.toPixels(CellMonitor.toDp(48)), 0, 0);
        addView(label, labelParams);
        addView(button);
    }

    /**
     * Wraps the Kotlin function in a FunctionClickListener before ViewHelper attaches it to the
     * button.
     */
    public final void setOnRevealClickListener(Function1<? super View, Unit> listener) {
        ViewHelper.setClickListener(button, new FunctionClickListener(listener, 134));
    }
}
