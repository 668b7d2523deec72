/*
 * A compound action button made of a leading icon, a centered icon, a label and a red-dot badge.
 * The constructor inflates the layout and looks up the four child views. It paints the dot as an
 * oval filled with a theme colour. Only then does it hand the AttributeSet to
 * LiveActionButtonHelper, which calls back into setIcon, setText and the public child fields. The
 * setters show or hide the icon views and change label gravity depending on whether an icon is
 * present.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public class LiveActionButton extends BaseLiveView {

    /**
     * Public so that LiveActionButtonHelper can style textView and iconView directly.
     */
    public TextView textView;
    public AutoRtlImageView iconView;
    public AutoRtlImageView iconCenterView;
    public View redDotView;

    public LiveActionButtonHelper helper;

    public LiveActionButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LinearLayout.inflate(getContext(), R.layout.diq, this);

        // The children must be assigned after the inflate and before the helper runs, because the
        // helper dereferences textView and iconView.
        iconView = findViewById(R.id.m_s);
        iconCenterView = findViewById(R.id.m_t);
        textView = findViewById(R.id.m_u);
        redDotView = findViewById(R.id.jno);
        Context redDotContext = getContext();
        if (redDotContext != null) {
            ShapeDrawable redDotDrawable = new ShapeDrawable(new OvalShape());
            // The dot colour comes from a theme attribute, so it follows the current theme rather
            // than a fixed value.
            redDotDrawable.getPaint().setColor(ThemeAttributeResolver.resolveThemeColor(R.attr.epz, redDotContext));
            redDotView.setBackground(redDotDrawable);
        }

        // Created last, so every child field is already set when the attributes are applied.
        helper = new LiveActionButtonHelper(this);
        helper.applyAttributeSet(attrs, R.attr.c3h, 0);
    }

    /**
     * Loads the resource through DrawableLoader3 and reuses the Drawable overload, so both
     * overloads share the same visibility and gravity rules.
     */
    public void setIcon(int icon) {
        Drawable drawable = DrawableLoader3.load(getContext(), icon);
        setIcon(drawable);
    }
    /**
     * With no drawable the icon is GONE and the label centers across the whole button; with a
     * drawable the label aligns to start, next to the icon.
     */
    public void setIcon(Drawable drawable) {
        iconView.setImageDrawable(drawable);
        if (drawable == null) {
            ViewUtils5.setVisibility(iconView, View.GONE);
            textView.setGravity(Gravity.CENTER);
        } else {
            ViewUtils5.setVisibility(iconView, View.VISIBLE);
            textView.setGravity(Gravity.START);
        }
    }

    /**
     * When a center icon is shown, the label becomes wrap_content with weight 0 and this layout's
     * gravity becomes CENTER, so the icon and label center together as a group. This only happens
     * when the label's params are LinearLayout params.
     */
    public void setIconCenter(Drawable drawable) {
        iconCenterView.setImageDrawable(drawable);
        if (drawable == null) {
            ViewUtils5.setVisibility(iconCenterView, View.GONE);
        } else {
            ViewUtils5.setVisibility(iconCenterView, View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ((LinearLayout.LayoutParams) layoutParams).weight = 0;
                setGravity(Gravity.CENTER);
                ViewUtils5.setLayoutParams(textView, layoutParams);
            }
        }
        // The label ends up centered in both branches, which overrides any START gravity left
        // behind by setIcon.
        textView.setGravity(Gravity.CENTER);
    }

    public void setText(int resId) {
        textView.setText(resId);
    }
    public void setText(CharSequence text) {
        textView.setText(text);
    }

    /**
     * Uses GONE rather than INVISIBLE when hidden, so the dot takes no layout space.
     */
    public void setIsShowRedDotView(boolean isShowRedDotView) {
        if (isShowRedDotView) {
            ViewUtils5.setViewVisibility(View.VISIBLE, this.redDotView);
        } else {
            ViewUtils5.setViewVisibility(View.GONE, this.redDotView);
        }
    }
}
