/*
 * Lays out a name with an icon before it, an optional description and a divider, inflated into
 * this view from a layout. iconWidth and interval mirror the icon's width and the name's start
 * margin. getViewWidth and setViewMaxWidth use them to convert between the width of the whole row
 * and the width of the name. Child views are looked up by id on first use and cached, and the
 * setters replace the cached reference.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

public final class OrderItemInfoView extends ConstraintLayout {
    public TuxTextView nameView;
    public TuxTextView descView;
    public TuxIconView iconView;
    public View dividerView;
    public int iconWidth;
    public int interval;

    public OrderItemInfoView(Context context) {
        this(context, null, 0);
    }

    public OrderItemInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources resources = context.getResources();
        // The defaults come from dimension resources; setIconWidth and setInterval keep these
        // fields in step when callers change the layout.
        iconWidth = resources.getDimensionPixelSize(R.dimen.nw);
        resources.getDimensionPixelSize(R.dimen.nw);
        interval = resources.getDimensionPixelSize(R.dimen.nv);
        Map<Integer, Integer> layoutTypes = LayoutTypeMap.layoutTypes;
        SkuPanelLayoutPreloader.inflate(context, R.layout.asx, this, true);
    }

    public final void setIconWidth(int width) {
        iconWidth = width;
        ViewGroup.LayoutParams params = getIconFromXml().getLayoutParams();
        params.width = width;
    }

    public final void setIconHeight(int height) {
        ViewGroup.LayoutParams params = getIconFromXml().getLayoutParams();
        params.height = height;
    }

    public final void setInterval(int value) {
        interval = value;
        // The cast needs the name's layout params to be MarginLayoutParams, which holds when its
        // parent is a ConstraintLayout.
        ViewGroup.LayoutParams params = getNameFromXml().getLayoutParams();
        ((ViewGroup.MarginLayoutParams) params).setMarginStart(value);
    }

    public final void setIcon(Image image) {
        // A null image leaves the icon unchanged. Otherwise the load shows a placeholder resolved
        // from the theme attribute c6 until the image arrives.
        if (image != null) {
            ImageUrlModel2 imageModel = image.toImageUrlModel();
            LightenImageRequestBuilder requestBuilder = ImageLoader11.request(imageModel);
            requestBuilder.placeholderDrawable = ThemeAttributeResolver2.resolveAttribute(R.attr.c6, getContext());
            requestBuilder.imageView = getIconFromXml();
            ViewUtils5.submitRequest(requestBuilder);
        }
    }

    public final void setDesc(String text) {
        // Null leaves the description and its visibility untouched; any non-null text, even empty
        // text, makes it visible.
        if (text != null) {
            TuxTextView desc = getDescFromXml();
            desc.setText(text);
            ViewVisibilityUtils3.showView(getDescFromXml());
        }
    }

    public final void updateName(Integer fontSize, String text) {
        // Each argument is applied on its own, so passing null for one updates only the other.
        if (text != null) {
            TuxTextView name = getNameFromXml();
            name.setText(text);
        }
        if (fontSize != null) {
            fontSize.intValue();
            TuxTextView name = getNameFromXml();
            name.setTuxFont(fontSize);
        }
    }

    public final void setEllipsize(TextUtils.TruncateAt where) {
        TuxTextView name = getNameFromXml();
        name.setEllipsize(where);
    }

    public final TuxTextView getNameFromXml() {
        if (nameView == null) {
            View v = findViewById(R.id.oes);
            nameView = (TuxTextView) v;
        }
        return nameView;
    }

    public final void setNameFromXml(TuxTextView view) {
        nameView = view;
    }

    public final TuxIconView getIconFromXml() {
        if (iconView == null) {
            View v = findViewById(R.id.ji4);
            iconView = (TuxIconView) v;
        }
        return iconView;
    }

    public final void setIconFromXml(TuxIconView view) {
        iconView = view;
    }

    public final View getDividerExtraFromXml() {
        if (dividerView == null) {
            dividerView = findViewById(R.id.fmh);
        }
        return dividerView;
    }

    public final void setDividerExtraFromXml(View view) {
        dividerView = view;
    }

    public final TuxTextView getDescFromXml() {
        if (descView == null) {
            View v = findViewById(R.id.desc);
            descView = (TuxTextView) v;
        }
        return descView;
    }

    public final void setDescFromXml(TuxTextView view) {
        descView = view;
    }

    public final int getViewWidth() {
        TuxTextView name = getNameFromXml();
        // Both specs are UNSPECIFIED (mode 0, size 0), so the name is measured with no parent
        // constraint. For example, a 120px name with iconWidth 24 and interval 8 gives 152.
        name.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        return getNameFromXml().getMeasuredWidth() + iconWidth + interval;
    }

    public final void setViewMaxWidth(int width) {
        setMaxWidth(width);
        // The icon and gap are taken out of the limit: width 200 with iconWidth 24 and interval 8
        // caps the name at 168.
        getNameFromXml().setMaxWidth(width - iconWidth - interval);
    }

    public final void setDivider(boolean visible) {
        if (visible) {
            ViewVisibilityUtils3.showView(getDividerExtraFromXml());
        } else {
            ViewVisibilityUtils3.hideView(getDividerExtraFromXml());
        }
    }
}
