/*
 * Card holder that binds a banner model into its layout: a title, an optional trailing arrow icon
 * on the title, a subtitle and an image. Each part is bound only when the model supplies it, so a
 * missing part leaves that view as it was inflated. Text and images are bound through the static
 * StellarViewBinder methods, which receive the action handler from the card context when one has
 * been set. The base class binding runs first, so the view and data are stored and any widget
 * action is posted before the banner fields are filled.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.pipo.stellar.base.model.BannerDO;
import com.bytedance.pipo.stellar.base.model.ColorDO;
import com.bytedance.pipo.stellar.base.model.ImageDO;
import com.bytedance.pipo.stellar.base.model.TextDO;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class BannerCardHolder extends BaseCardHolder<BannerDO> {

    @Override
    public final void bindData(View view, BannerDO data, CardTheme cardTheme) {
        super.bindData(view, data, cardTheme);
        // All three views are looked up before the null checks; the title view also receives the
        // arrow drawable.
        TuxTextView tuxTextView = view.findViewById(R.id.title);
        TuxTextView tuxTextView2 = view.findViewById(R.id.vv1);
        ImageView imageView = view.findViewById(R.id.jxy);
        TextDO title = data.getTitle();
        if (title != null) {
            StellarViewBinder stellarViewBinder = StellarViewBinder.INSTANCE;
            CardContext5 context = this.cardInfo;
            // The handler is null until a card context is assigned, and bindText is then called
            // with null.
            StellarActionHandler handler = context != null ? context.actionHandler : null;
            // The getClass calls only force a null check on the singleton; the binder methods are
            // called statically.
            stellarViewBinder.getClass();
            StellarViewBinder.bindText(handler, title, tuxTextView);
        }
        ImageDO arrowIcon = data.getArrowIcon();
        if (arrowIcon != null) {
            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            StellarViewBinder stellarViewBinder2 = StellarViewBinder.INSTANCE;
            String name = arrowIcon.getName();
            stellarViewBinder2.getClass();
            iconDrawableBuilder.iconResId = StellarViewBinder.getIconResId(name);
            String width = arrowIcon.getWidth();
            // The width and height strings are converted to pixels using the view's context.
            iconDrawableBuilder.width = StellarViewBinder.toWidthPx(view.getContext(), width);
            String height = arrowIcon.getHeight();
            iconDrawableBuilder.height = StellarViewBinder.toHeightPx(view.getContext(), height);
            ColorDO color = arrowIcon.getColor();
            // A model without a color leaves the builder's color null.
            iconDrawableBuilder.color = color != null ? StellarViewBinder.resolveColorForMode(color, view.getContext(), null) : null;
            TuxIconDrawable drawable = iconDrawableBuilder.build(view.getContext());
            // A gap of 4 dp between the title text and the arrow, converted to pixels and then
            // adapted.
            tuxTextView.setCompoundDrawablePadding(DimensionUtils2.adaptPx(DpConverter2.dpToPx(4)));
            // The arrow goes in the relative end slot, so it trails the text in both left-to-right
            // and right-to-left layouts.
            tuxTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        }
        TextDO subTitle = data.getSubTitle();
        if (subTitle != null) {
            StellarViewBinder stellarViewBinder3 = StellarViewBinder.INSTANCE;
            CardContext5 context2 = this.cardInfo;
            StellarActionHandler handler2 = context2 != null ? context2.actionHandler : null;
            stellarViewBinder3.getClass();
            StellarViewBinder.bindText(handler2, subTitle, tuxTextView2);
        }
        ImageDO image = data.getImage();
        if (image != null) {
            StellarViewBinder stellarViewBinder4 = StellarViewBinder.INSTANCE;
            CardContext5 context3 = this.cardInfo;
            StellarActionHandler handler3 = context3 != null ? context3.actionHandler : null;
            stellarViewBinder4.getClass();
            StellarViewBinder.bindImage(imageView, image, handler3);
        }
    }

    @Override
    public final int getLayoutId2() {
        return R.layout.aaj;
    }
}
