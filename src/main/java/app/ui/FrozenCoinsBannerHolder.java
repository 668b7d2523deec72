/*
 * Banner for the frozen-coins campaign. It inflates its layout, subscribes to EnabledFlag3 events
 * and registers an attach listener. It fills a title that ends in a chevron icon and loads a
 * campaign image from a remote image set. openPage opens the recharge page through ExchangeUtils.
 */
package app.ui;

import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.ss.android.ugc.tiktok.lite.R;

import app.lambda.BannerAttachListener;
import Y.DispatchingConsumer7;

public final class FrozenCoinsBannerHolder extends RechargeBannerHolder {
    public final ViewGroup container;
    public final ViewModelStoreOwner storeOwner;
    public final LifecycleOwner lifecycleOwner;
    public BadgeView7 titleView;
    public AvatarView6 imageView;
    public boolean bannerShown;

    public FrozenCoinsBannerHolder(ViewGroup viewGroup, ViewModelStoreOwner viewModelStoreOwner) {
        super(viewGroup);
        this.container = viewGroup;
        this.storeOwner = viewModelStoreOwner;
        // Read from the view tree, so it is null when no lifecycle owner has been set on the
        // container or its ancestors.
        this.lifecycleOwner = ViewTreeLifecycleOwner.get(viewGroup);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.hic;
    }

    @Override
    public final void inflate() {
        super.inflate();
        // EnabledFlag3 is the event CountdownListener7 posts when the first-recharge countdown
        // finishes. The subscription is scoped to lifecycleOwner and delivers to a
        // DispatchingConsumer7 built with this holder.
        EventBus.getInstance().observe(lifecycleOwner, EnabledFlag3.class).subscribe(new DispatchingConsumer7(this, 63));
        View view = bannerView;
        if (view != null) {
            // The attach listener is registered only when super.inflate produced a view.
            BannerAttachListener handler = new BannerAttachListener(this, view, 31);
            ViewUtils.onAttached(handler, view);
        }
    }

    @Override
    public final void bindData(RechargeBanner br) {
        // Any other banner model leaves the title and image untouched.
        if (br instanceof FrozenCoinTaskBannerModel && br != null) {
            String string = container.getContext().getString(R.string.vbh);
            IconDrawableBuilder builder = new IconDrawableBuilder();
            builder.iconRes = R.raw.icon_chevron_right_offset_ltr;
            // Both sides of the icon are 12 dp, converted to pixels with DisplayUtils.dpToPx.
            float iconSizePx = 12;
            builder.widthPx = (int) DisplayUtils.dpToPx(iconSizePx);
            builder.heightPx = (int) DisplayUtils.dpToPx(iconSizePx);
            IconSpan span = builder.build(2, container.getContext());
            View container = this.container;
            View view = titleView;
            // Views are looked up once and then cached in titleView and imageView for later binds.
            if (view == null) {
                view = container.findViewById(R.id.i92);
                titleView = (BadgeView7) view;
            }
            TextView title = (TextView) view;
            if (title != null) {
                // The text is the string followed by one space, and the icon span covers only that
                // space. For a 10-character string, the span runs from 10 to 11.
                SpannableString content = new SpannableString(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(string).append(' ')));
                int start = string.length();
                int end = string.length() + 1;
                try {
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does
                    // not join the icon span.
                    content.setSpan(span, start, end, 33);
                } catch (Throwable e) {
                    // the title is shown without the icon
                }
                title.setText(content);
            }
            View container2 = this.container;
            View image = imageView;
            if (image == null) {
                image = container2.findViewById(R.id.i91);
                imageView = (AvatarView6) image;
            }
            // Loads the named file from the named resource set, scaled to fit inside the image
            // view.
            ImageLoader9.loadImage(
                    (View) image,
                    "tiktok_live_revenue_normal_1",
                    "ttlive_frozen_coins_campaign_banner_image.png",
                    ImageView.ScaleType.CENTER_INSIDE);
        }
    }

    @Override
    public final BannerType10 getBannerType() {
        return BannerType10.FROZEN_COINS;
    }

    @Override
    public final void openPage() {
        ExchangeUtils.openRechargePage(container.getContext());
    }

    @Override
    public final void release() {
    }
}
