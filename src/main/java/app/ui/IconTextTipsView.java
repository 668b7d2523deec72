/*
 * Shows a tips line, an icon next to a text, inflated from a layout into this LinearLayout. The
 * two child views are looked up by id on first use and cached in fields, which the setters can
 * replace. setMsg shows or hides the whole view depending on whether the message is empty.
 * setStyle picks either a remotely loaded image or a Tux icon for the icon, then applies the font
 * and text colour from an ErrorTipsStyle. Two shared styles are built once in static fields.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

public final class IconTextTipsView extends LinearLayout {
   public static final ErrorTipsStyle DEFAULT_STYLE = new ErrorTipsStyle(null, null, null, 0, 31);
   public static final ErrorTipsStyle INFO_STYLE;

	static {
		// Builds the info-circle icon, tinted through a theme attribute, that INFO_STYLE carries.
		IconDrawableBuilder infoIcon = new IconDrawableBuilder();
		infoIcon.iconRes = R.raw.icon_info_circle;
		infoIcon.tintColorAttr = R.attr.a0u;
		INFO_STYLE = new ErrorTipsStyle(infoIcon, null, null, R.attr.a0t, 22);
	}
   public TuxIconView ivIconFromXml;
   public TuxTextView tvTipsTextFromXml;

    public IconTextTipsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflates the tips layout into this view; the getters below find its icon and text
        // children by id.
        ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.afw, this, true);
    }

    public final TuxIconView getIvIconFromXml() {
        TuxIconView iconView = this.ivIconFromXml;
        // The first call looks the view up and caches it; later calls reuse the field, and the
        // lookup is repeated only while the field is still null.
        if (iconView == null) {
            View view = findViewById(R.id.kqx);
            this.ivIconFromXml = (TuxIconView) view;
            iconView = (TuxIconView) view;
        }

        return iconView;
    }

    public final TuxTextView getTvTipsTextFromXml() {
        TuxTextView textView = this.tvTipsTextFromXml;
        if (textView == null) {
            View view = findViewById(R.id.yf4);
            this.tvTipsTextFromXml = (TuxTextView) view;
            textView = (TuxTextView) view;
        }

        return textView;
    }

    public final void setIvIconFromXml(TuxIconView view) {
        this.ivIconFromXml = view;
    }

    public final void setMsg(String msg) {
        int visibility;
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so an empty message removes the view
        // from layout; the text is still set either way.
        if (StringChecks.isNotEmpty(msg)) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        ViewUtils.setVisibility(visibility, (View) this);
        this.getTvTipsTextFromXml().setText((CharSequence) msg);
    }

    public final void setStyle(ErrorTipsStyle tipsStyle) {
        Icon icon = tipsStyle.icon;
        Image image;
        // An icon that resolves to an Image is loaded thumbnail-first with a themed placeholder;
        // otherwise the style's Tux icon is set directly.
        if (icon != null && (image = icon.requireImage(this.getContext())) != null) {
            ImageRequests loader = ImageRequests.INSTANCE;
            ImageUrlModel urlModel = image.toThumbFirstImageUrlModel();
            ImageRequestBaseBuilder builder = ImageRequests.newRequest(urlModel);
            builder.placeholderDrawable = ThemeAttrResolver.getDrawable(R.attr.c6, this.getContext());
            builder.targetView = this.getIvIconFromXml();
            ViewUtils.loadImage(builder);
        } else {
            this.getIvIconFromXml().setTuxIcon(tipsStyle.style);
        }

        this.getTvTipsTextFromXml().setTuxFont(tipsStyle.msgFont);
        Integer color = tipsStyle.textColor;
        // An explicit textColor wins; otherwise the theme attribute is resolved, and a null result
        // leaves the current text colour unchanged while the font stays applied.
        if (color == null) {
            Context context = this.getContext();
            color = ThemeAttrResolver.getColor(tipsStyle.textColorAttr, context);
            if (color == null) {
                return;
            }
        }

        this.getTvTipsTextFromXml().setTextColor(color);
    }

    public final void setTvTipsTextFromXml(TuxTextView view) {
        this.tvTipsTextFromXml = view;
    }
}
