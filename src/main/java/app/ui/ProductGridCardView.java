/*
 * Inflates a product grid card layout into this frame and gives access to its title, four product
 * images, the first product's title and subtitle, and a "more" image and text. The constructor
 * gives the four product images one shared rounded-corner option. Each child view is found by id
 * on its first get and cached in a field. The matching setter replaces that cache, and setting
 * null makes the next get look the view up again.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ProductGridCardView extends FrameLayout {

    public SmartImageView ivProductMore;
    public SmartImageView product0;
    public TuxTextView product0Subtitle;
    public TuxTextView product0Title;
    public SmartImageView product1;
    public SmartImageView product2;
    public SmartImageView product3;
    public TuxTextView tvProductMore;
    public TuxTextView title;

    public ProductGridCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // The layout is attached to this frame, so the getters below find its children with
        // findViewById on this view.
        EcAsyncViewHelper.obtainView(context, R.layout.b05, this, true);
        ImageRequestBuilder3 imageRequestBuilder = new ImageRequestBuilder3();
        // The radius is 4 dp converted to pixels. A single CircleOptions2 instance is shared by
        // all four product images, so they get the same rounding.
        imageRequestBuilder.cornerRadius = DpConverter2.dp2px(4);
        CircleOptions2 circleOptions2 = new CircleOptions2(imageRequestBuilder);
        // These getter calls also fill the four product image caches during construction.
        getProduct0FromXml().setCircleOptions(circleOptions2);
        getProduct1FromXml().setCircleOptions(circleOptions2);
        getProduct2FromXml().setCircleOptions(circleOptions2);
        getProduct3FromXml().setCircleOptions(circleOptions2);
    }

    /**
     * Takes a color value, not a resource id, because it goes to setTextColor(int).
     */
    public final void setTitleColor$tt_ecommerce_video_release(int i) {
        getTitleFromXml().setTextColor(i);
    }

    /**
     * Like the other getters here, it looks the view up once and caches it. It returns null if the
     * layout has no view with that id.
     */
    public final SmartImageView getIvProductMoreFromXml() {
        SmartImageView smartImageView = this.ivProductMore;
        if (smartImageView == null) {
            smartImageView = (SmartImageView) findViewById(R.id.laz);
            this.ivProductMore = smartImageView;
        }
        return smartImageView;
    }

    public final SmartImageView getProduct0FromXml() {
        SmartImageView smartImageView = this.product0;
        if (smartImageView == null) {
            smartImageView = (SmartImageView) findViewById(R.id.r8k);
            this.product0 = smartImageView;
        }
        return smartImageView;
    }

    public final TuxTextView getProduct0SubtitleFromXml() {
        TuxTextView tuxTextView = this.product0Subtitle;
        if (tuxTextView == null) {
            tuxTextView = (TuxTextView) findViewById(R.id.r8l);
            this.product0Subtitle = tuxTextView;
        }
        return tuxTextView;
    }

    public final TuxTextView getProduct0TitleFromXml() {
        TuxTextView tuxTextView = this.product0Title;
        if (tuxTextView == null) {
            tuxTextView = (TuxTextView) findViewById(R.id.r8m);
            this.product0Title = tuxTextView;
        }
        return tuxTextView;
    }

    public final SmartImageView getProduct1FromXml() {
        SmartImageView smartImageView = this.product1;
        if (smartImageView == null) {
            smartImageView = (SmartImageView) findViewById(R.id.r8n);
            this.product1 = smartImageView;
        }
        return smartImageView;
    }

    public final SmartImageView getProduct2FromXml() {
        SmartImageView smartImageView = this.product2;
        if (smartImageView == null) {
            smartImageView = (SmartImageView) findViewById(R.id.r8o);
            this.product2 = smartImageView;
        }
        return smartImageView;
    }

    public final SmartImageView getProduct3FromXml() {
        SmartImageView smartImageView = this.product3;
        if (smartImageView == null) {
            smartImageView = (SmartImageView) findViewById(R.id.r8p);
            this.product3 = smartImageView;
        }
        return smartImageView;
    }

    public final TuxTextView getTitleFromXml() {
        TuxTextView tuxTextView = this.title;
        if (tuxTextView == null) {
            tuxTextView = (TuxTextView) findViewById(R.id.title);
            this.title = tuxTextView;
        }
        return tuxTextView;
    }

    public final TuxTextView getTvProductMoreFromXml() {
        TuxTextView tuxTextView = this.tvProductMore;
        if (tuxTextView == null) {
            tuxTextView = (TuxTextView) findViewById(R.id.zaw);
            this.tvProductMore = tuxTextView;
        }
        return tuxTextView;
    }

    /**
     * Replacing the cached view changes what the getter returns without touching the view tree.
     */
    public final void setIvProductMoreFromXml(SmartImageView smartImageView) {
        this.ivProductMore = smartImageView;
    }

    public final void setProduct0FromXml(SmartImageView smartImageView) {
        this.product0 = smartImageView;
    }

    public final void setProduct0SubtitleFromXml(TuxTextView tuxTextView) {
        this.product0Subtitle = tuxTextView;
    }

    public final void setProduct0TitleFromXml(TuxTextView tuxTextView) {
        this.product0Title = tuxTextView;
    }

    public final void setProduct1FromXml(SmartImageView smartImageView) {
        this.product1 = smartImageView;
    }

    public final void setProduct2FromXml(SmartImageView smartImageView) {
        this.product2 = smartImageView;
    }

    public final void setProduct3FromXml(SmartImageView smartImageView) {
        this.product3 = smartImageView;
    }

    /**
     * setTitleColor goes through getTitleFromXml, so a title view set here is the one that gets
     * later color changes.
     */
    public final void setTitleFromXml(TuxTextView tuxTextView) {
        this.title = tuxTextView;
    }

    public final void setTvProductMoreFromXml(TuxTextView tuxTextView) {
        this.tvProductMore = tuxTextView;
    }
}
