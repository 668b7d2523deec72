/*
 * Compound view showing an optional icon beside a title, both read from layout attributes when the
 * view is created. The constructor inflates the layout into this view, looks up the two children
 * and applies the icon and text attributes; the setters change them afterwards. Every setter
 * checks its child for null, so with a layout lacking the expected ids the call does nothing.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class CountdownSettingButton extends ConstraintLayout {

    public LiveIconView iconView;
    public ScalableTextView2 titleView;

    /**
     * Changes the icon but not its visibility, so a button built without an icon attribute stays
     * hidden after this call.
     */
    public final void setIcon(int resId) {
        LiveIconView view = this.iconView;
        if (view != null) {
            view.setIcon(resId);
        }
    }

    public final void setIconColor(int color) {
        LiveIconView view = this.iconView;
        if (view != null) {
            view.setIconTint(color);
        }
    }


    public final void setText(String text) {
        TextView view = this.titleView;
        if (view != null) {
            view.setText(text);
        }
    }

    public final void setTextColor(int color) {
        TextView view = this.titleView;
        if (view != null) {
            view.setTextColor(color);
        }
    }

    /**
     * Same visibility rule as the resource-id overload: the icon changes, its visibility does not.
     */
    public final void setIcon(Drawable drawable) {
        LiveIconView view = this.iconView;
        if (view != null) {
            view.setIcon(drawable);
        }
    }

    public CountdownSettingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates with a themed wrapper of the context and attaches the result to this view.
        View inflate = ViewUtils5.inflate(R.layout.g3g, ViewUtils5.wrapWithTheme(getContext()), this);
        this.titleView = (ScalableTextView2) inflate.findViewById(R.id.cw7);
        this.iconView = (LiveIconView) inflate.findViewById(R.id.cvn);
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R$styleable.CountDownV2SettingButton);


        // A resolved id above 0 shows the icon with visibility 0 (VISIBLE) and sets it; 0 or below
        // hides it with visibility 8 (GONE), so it takes no layout space.
        int iconRes = ThemeAttributeResolver.resolveTypedArrayResourceId(getContext(), attributes, R$styleable.CountDownV2SettingButton_icon);
        if (iconRes > 0) {//有图标，展示
            LiveIconView view = this.iconView;
            if (view != null) {
                ViewUtils5.setVisibility(view, 0);
            }
            LiveIconView view2 = this.iconView;
            if (view2 != null) {
                view2.setIcon(iconRes);
            }
        } else {//无图标，不展示
            LiveIconView view3 = this.iconView;
            if (view3 != null) {
                ViewUtils5.setVisibility(view3, 8);
            }
        }

        String text = ViewUtils5.getStringAttr(attributes, R$styleable.CountDownV2SettingButton_text);
        TextView view4 = this.titleView;
        if (view4 != null) {
            view4.setText(text);
        }
    }
}
