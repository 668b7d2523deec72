/*
 * Single submenu item that shows a text label and an icon, inflated from one of two layouts chosen
 * by InteractOptFlag.isModeThreeOrFour. The text and colour setters apply a resource only when it
 * is non-null and the text view exists, but always store the given value for the getters. The icon
 * goes straight to the icon view and is not kept here.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class HorizontalSubMenuItemView
extends LinearLayout {
    public final View rootView;
    public final TuxTextView textView;
    public final TuxIconView iconView;
    /**
     * Last resource ids passed to the setters, kept even when nothing was applied, for example
     * when the text view is missing.
     */
    public Integer textRes;
    public Integer textColorRes;

    public final Integer getTextColorRes() {
        return this.textColorRes;
    }

    public final Integer getTextRes() {
        return this.textRes;
    }

    public final void setIcon(IconDrawableBuilder iconDrawableBuilder) {
        TuxIconView view = this.iconView;
        if (view != null) {
            view.setTuxIcon(iconDrawableBuilder);
        }
    }

    public final void setTextColorRes(Integer n) {
        if (n != null) {
            // The resource is resolved against this view's context through ThemeAttrResolver2. If
            // the result is null the text colour stays as it was, but the id is still recorded.
            Integer color = ThemeAttrResolver2.resolveColor(n, this.getContext());
            if (color != null) {
                int n4 = color;
                TextView view = this.textView;
                if (view != null) {
                    view.setTextColor(n4);
                }
            }
        }
        this.textColorRes = n;
    }

    /**
     * A null id leaves the current text unchanged and is stored as null.
     */
    public final void setTextRes(Integer n) {
        if (n != null) {
            int n2 = n;
            TextView view = this.textView;
            if (view != null) {
                view.setText(this.getContext().getString(n2));
            }
        }
        this.textRes = n;
    }

    public HorizontalSubMenuItemView(Context context) {
        super(context, null, 0);
        LayoutInflater inflater = ViewUtils5.layoutInflater(context);
        InteractOptFlag.INSTANCE.getClass();
        // The layout is chosen once, when the item is constructed; a later change in the flag only
        // affects items created afterwards.
        this.rootView = ViewUtils5.inflate(InteractOptFlag.isModeThreeOrFour() ? R.layout.fps : R.layout.fq1, inflater, this);
        this.textView = this.rootView != null ? (TuxTextView) this.rootView.findViewById(R.id.wj0) : null;
        this.iconView = this.rootView != null ? (TuxIconView) this.rootView.findViewById(R.id.wiz) : null;
    }

    public final IconDrawableBuilder getIcon() {
        return null;
    }
}
