/*
 * Navigation header bar that inflates its own layout. It resolves the start, end and center child
 * views lazily, each through a getter that looks up its id once and caches the result. bind fills
 * the center area in one of two ways. If a theme-appropriate icon image exists, it is shown at its
 * own size next to the split icon. If not, an optional colored text prefix is shown instead. The
 * title text is set in both cases. The setters replace a cached view; setting null makes the next
 * getter look it up again.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.CommonColor;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkText;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

public final class NavHeaderView extends ConstraintLayout {
    /**
     * These fields start null and are filled on first access by the matching getter or by a
     * setter.
     */
    public TuxTextView navStartText;
    public TuxIconView navStartIcon;
    public TuxIconView navEndIcon;
    public TuxIconView navCenterIcon;
    public TuxTextView navCenterPrefix;
    public TuxIconView navCenterSplit;
    public TuxTextView navCenterTitle;

    public NavHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the inflated layout directly to this ConstraintLayout.
        ViewUtils.inflateLayout(ViewUtils.getInflater(context), R.layout.auk, this, true);
    }

    public final TuxTextView getNavStartTextFromXml() {
        TuxTextView value = this.navStartText;
        // Looks up the view only while the cache is empty. If the id is missing, the getter keeps
        // returning null and retries each call.
        if (value == null) {
            value = (TuxTextView) findViewById(R.id.ogs);
            this.navStartText = value;
        }
        return value;
    }

    public final void setNavStartTextFromXml(TuxTextView value) {
        this.navStartText = value;
    }

    public final TuxIconView getNavStartIconFromXml() {
        TuxIconView value = this.navStartIcon;
        if (value == null) {
            value = (TuxIconView) findViewById(R.id.ogr);
            this.navStartIcon = value;
        }
        return value;
    }

    public final void setNavStartIconFromXml(TuxIconView value) {
        this.navStartIcon = value;
    }

    public final TuxIconView getNavEndIconFromXml() {
        TuxIconView value = this.navEndIcon;
        if (value == null) {
            value = (TuxIconView) findViewById(R.id.ogg);
            this.navEndIcon = value;
        }
        return value;
    }

    public final void setNavEndIconFromXml(TuxIconView value) {
        this.navEndIcon = value;
    }

    public final TuxIconView getNavCenterIconFromXml() {
        TuxIconView value = this.navCenterIcon;
        if (value == null) {
            value = (TuxIconView) findViewById(R.id.og8);
            this.navCenterIcon = value;
        }
        return value;
    }

    public final void setNavCenterIconFromXml(TuxIconView value) {
        this.navCenterIcon = value;
    }

    public final TuxIconView getNavCenterSplitFromXml() {
        TuxIconView value = this.navCenterSplit;
        if (value == null) {
            value = (TuxIconView) findViewById(R.id.og_);
            this.navCenterSplit = value;
        }
        return value;
    }

    public final void setNavCenterSplitFromXml(TuxIconView value) {
        this.navCenterSplit = value;
    }

    public final TuxTextView getNavCenterPrefixFromXml() {
        TuxTextView value = this.navCenterPrefix;
        if (value == null) {
            value = (TuxTextView) findViewById(R.id.og9);
            this.navCenterPrefix = value;
        }
        return value;
    }

    public final void setNavCenterPrefixFromXml(TuxTextView value) {
        this.navCenterPrefix = value;
    }

    public final TuxTextView getNavCenterTitleFromXml() {
        TuxTextView value = this.navCenterTitle;
        if (value == null) {
            value = (TuxTextView) findViewById(R.id.oga);
            this.navCenterTitle = value;
        }
        return value;
    }

    public final void setNavCenterTitleFromXml(TuxTextView value) {
        this.navCenterTitle = value;
    }

    public final void bind(Icon icon, LinkText navCenterPrefixText, String navCenterTitleText) {
        Image icon_;
        // In dark mode the dark icon is preferred, falling back to the regular icon. In light mode
        // only the regular icon is used.
        if (DarkModeChecker.isDarkMode(getContext(), null)) {
            icon_ = icon != null ? icon.getIconDark() : null;
            if (icon_ == null) {
                icon_ = icon != null ? icon.getIcon() : null;
            }
        } else {
            icon_ = icon != null ? icon.getIcon() : null;
        }
        // Without an image, the icon and split are hidden first. The split comes back only when a
        // prefix text is given; with a null prefix, the prefix view's visibility is left as it
        // was.
        if (icon_ == null) {
            ViewUtils.setVisibility(getNavCenterIconFromXml(), 8);
            ViewUtils.setVisibility(getNavCenterSplitFromXml(), 8);
            if (navCenterPrefixText != null) {
                ViewUtils.setViewVisibility(getNavCenterPrefixFromXml(), 0);
                ViewUtils.setVisibility(getNavCenterSplitFromXml(), 0);
                getNavCenterPrefixFromXml().setText(navCenterPrefixText.getText());
                // A missing or unparseable color string makes Color.parseColor throw. The
                // exception is swallowed, so the prefix keeps its current text color.
                try {
                    if (DarkModeChecker.isDarkMode(getContext(), null)) {
                        TextView prefixView = getNavCenterPrefixFromXml();
                        CommonColor textRawColor = navCenterPrefixText.getTextRawColor();
                        String textColor = null;
                        if (textRawColor != null) {
                            textColor = textRawColor.getDarkColor();
                        }
                        prefixView.setTextColor(Color.parseColor(textColor));
                    } else {
                        TextView prefixView2 = getNavCenterPrefixFromXml();
                        CommonColor textRawColor2 = navCenterPrefixText.getTextRawColor();
                        String textColor2 = null;
                        if (textRawColor2 != null) {
                            textColor2 = textRawColor2.getColor();
                        }
                        prefixView2.setTextColor(Color.parseColor(textColor2));
                    }
                } catch (Exception e) {
                }
            }
        } else {
            // With an image, the prefix is hidden and the split and icon are shown.
            ViewUtils.setViewVisibility(getNavCenterPrefixFromXml(), 8);
            ViewUtils.setVisibility(getNavCenterSplitFromXml(), 0);
            TuxIconView centerIcon = getNavCenterIconFromXml();
            ViewUtils.setVisibility(centerIcon, 0);
            // Looks up the icon's own id on the icon view, which returns the icon itself when it
            // carries that id.
            ViewGroup.LayoutParams layoutParams = centerIcon.findViewById(R.id.og8).getLayoutParams();
            // A missing or zero size falls back to the default icon size
            Integer width = icon_.getWidth();
            if (width == null || width.intValue() == 0) {
                width = Integer.valueOf(110);
            }
            Integer height = icon_.getHeight();
            if (height == null || height.intValue() == 0) {
                height = Integer.valueOf(22);
            }
            // For example, an image of width 0 and height null is sized as 110dp by 22dp, then
            // converted to whole pixels.
            layoutParams.width = DimensionUtils.toIntPx(DpConverter.dpToPx(width == null ? Integer.valueOf(110) : width));
            layoutParams.height = DimensionUtils.toIntPx(height != null ? DpConverter.dpToPx(height) : DpConverter.dpToPx(Integer.valueOf(22)));
            ViewUtils.setLayoutParams(centerIcon, layoutParams);
            ImageRequestBuilder request = ImageLoader.newRequest(icon_);
            // FIT_CENTER keeps the whole image visible inside the box sized above.
            request.scaleType = ImageScaleType.FIT_CENTER;
            request.targetView = getNavCenterIconFromXml();
            ViewUtils.loadImage(request);
        }
        // Runs in both branches. A null title shows empty text.
        getNavCenterTitleFromXml().setText(navCenterTitleText);
    }
}
