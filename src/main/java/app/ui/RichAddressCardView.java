/*
 * Shows a shipping address card. The constructor inflates R.layout.aly into this ConstraintLayout,
 * through PaymentPagePreloader when OspPreloadGate.isVersionOne() holds and otherwise through
 * ViewUtils5 with a wrapped context. It then forces the view visible. The icon, name and detail
 * container views are found by id on first access and cached in fields, which the setters can
 * replace. bindAddress$default first fills in defaults from a bit mask. It then sizes and loads
 * the address icon, writes the title into the name view and passes the description list to
 * RichAddressCards.fillRichTexts.
 */
package app.ui;

import Y.ARunnableS67S0200000_1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ShippingAddressRichInfo;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.Icon;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.IconAttribute;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.Size;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public final class RichAddressCardView extends ConstraintLayout {
    public TuxIconView iconView;
    public LinearLayout llAddressDetailContainer;
    public TuxTextView tvNameView;

    public RichAddressCardView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (OspPreloadGate.isVersionOne()) {
            PaymentPagePreloader.inflate(context, R.layout.aly, this, true);
        } else {
            ViewUtils5.inflateInto(ViewUtils5.wrapContext(context), R.layout.aly, this, true);
        }
        int visibility = getVisibility();
        // Visibility is set to VISIBLE (0), and the previous and new values are both reported to
        // AttachInfoRecomputeHelper.
        setVisibility(0);
        AttachInfoRecomputeHelper.onVisibilityChanged(visibility, 0, this);
    }

    public RichAddressCardView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public final TuxIconView getIconAddressFromXml() {
        // A null field triggers a findViewById lookup. If the id is not found, the field stays
        // null and the next call looks again; the other two getters work the same way.
        View view = this.iconView;
        if (view == null) {
            view = findViewById(R.id.jia);
            this.iconView = (TuxIconView) view;
        }
        return (TuxIconView) view;
    }

    public final LinearLayout getLlAddressDetailContainerFromXml() {
        View view = this.llAddressDetailContainer;
        if (view == null) {
            view = findViewById(R.id.mpd);
            this.llAddressDetailContainer = (LinearLayout) view;
        }
        return (LinearLayout) view;
    }

    public final TuxTextView getTvNameFromXml() {
        View view = this.tvNameView;
        if (view == null) {
            view = findViewById(R.id.yd5);
            this.tvNameView = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    /**
     * Each setter replaces a cached view; passing null makes the matching getter look the view up
     * again.
     */
    public final void setIconAddressFromXml(TuxIconView tuxIconView) {
        this.iconView = tuxIconView;
    }

    public final void setLlAddressDetailContainerFromXml(LinearLayout linearLayout) {
        this.llAddressDetailContainer = linearLayout;
    }

    public final void setTvNameFromXml(TuxTextView tuxTextView) {
        this.tvNameView = tuxTextView;
    }

    /**
     * Each set bit in i2 replaces an argument with its default: 2 makes z true, 4 makes i 0, 8
     * nulls the callback and 16 nulls the pool. For example, i2 = 24 keeps z and i but nulls both
     * the callback and the pool. Bit 1 is not checked, so shippingAddressRichInfo is used as
     * passed.
     */
    public static void bindAddress$default(RichAddressCardView richAddressCardView, ShippingAddressRichInfo shippingAddressRichInfo, boolean z, int i, ThreeArgCallback threeArgCallback, ResourcePool resourcePool, int i2) {
        IconAttribute iconAttribute;
        if ((i2 & 2) != 0) {
            z = true;
        }
        if ((i2 & 4) != 0) {
            i = 0;
        }
        if ((i2 & 8) != 0) {
            threeArgCallback = null;
        }
        if ((i2 & 16) != 0) {
            resourcePool = null;
        }
        TuxIconView iconAddressFromXml = richAddressCardView.getIconAddressFromXml();
        if (iconAddressFromXml != null) {
            // The icon is VISIBLE (0) when the info carries an icon attribute and GONE (8)
            // otherwise.
            ViewUtils5.setVisibility(shippingAddressRichInfo.icon != null ? 0 : 8, iconAddressFromXml);
        }
        TuxIconView iconAddressFromXml2 = richAddressCardView.getIconAddressFromXml();
        // Sizing and loading happen only when the attribute's icon resolves to an Image that
        // yields a thumb-first URL model.
        if (!(iconAddressFromXml2 == null || (iconAttribute = shippingAddressRichInfo.icon) == null)) {
            Icon icon = iconAttribute.icon;
            if (icon != null) {
                Image resolveIcon = RichTextResolver.resolveIcon(icon, iconAddressFromXml2.getContext());
                if (!(resolveIcon == null)) {
                    ImageUrlModel2 thumbFirstImageUrlModel = resolveIcon.toThumbFirstImageUrlModel();
                    if (!(thumbFirstImageUrlModel == null)) {
                        Size size2 = iconAttribute.size;
                        try {
                            ViewGroup.LayoutParams layoutParams = iconAddressFromXml2.getLayoutParams();
                            Integer width = size2 != null ? size2.width : null;
                            // Width and height come from the attribute's size, converted with
                            // DimensionUtils.toPx; a missing size or a missing dimension gives 0.
                            layoutParams.width = width != null ? DimensionUtils.toPx(width) : 0;
                            Integer height = size2 != null ? size2.height : null;
                            layoutParams.height = height != null ? DimensionUtils.toPx(height) : 0;
                            ViewUtils5.setLayoutParams(iconAddressFromXml2, layoutParams);
                            ResultCompat.constructor_impl(Unit.INSTANCE);
                        } catch (Throwable th) {
                            ResultCompat.constructor_impl(new ResultFailure(th));
                        }
                        // The load is handed to the executor from ExecutorHolder11, together with
                        // the URL model and the icon view.
                        ExecutorHolder11.getExecutor().execute(new ARunnableS67S0200000_1(thumbFirstImageUrlModel, iconAddressFromXml2, 45));
                    }
                }
            }
        }
        // The title is applied to the name view with z and i under the tag "RichAddressCardView".
        // The description list then goes to the detail container with the callback and the pool.
        RichTextColorizer.applyText(richAddressCardView.getTvNameFromXml(), shippingAddressRichInfo.title, z, i, "RichAddressCardView", null);
        RichAddressCards.fillRichTexts(richAddressCardView.getLlAddressDetailContainerFromXml(), shippingAddressRichInfo.descriptionList, z, i, threeArgCallback, false, resourcePool, 16);
    }
}
