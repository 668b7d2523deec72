/*
 * Banner view that inflates its layout into itself and keeps references to five child views. The
 * static loadBanner loads a URL into any SmartImageView through an image request tagged
 * poi_revisit and poi_revisit_banner, with LCP tracking, a theme placeholder and high priority.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class PoiRevisitBannerView extends LinearLayout {
    public final SmartImageView coverImage;
    public final SmartImageView logoImage;
    public final SmartImageView iconImage;
    public final TuxTextView titleText;
    public final FrameLayout container;

    public PoiRevisitBannerView(Context ctx) {
        super(ctx);
        // Inflating with this as the root attaches the layout's children here, which the
        // findViewById calls below rely on; each cast needs the layout's view type to match.
        LinearLayout.inflate(ctx, R.layout.ebb, this);
        coverImage = (SmartImageView) findViewById(R.id.k3e);
        logoImage = (SmartImageView) findViewById(R.id.k3f);
        container = (FrameLayout) findViewById(R.id.swu);
        iconImage = (SmartImageView) findViewById(R.id.k3g);
        titleText = (TuxTextView) findViewById(R.id.wwy);
    }

    public static void loadBanner(SmartImageView view, String url) {
        ImageRequestBuilder2 builder = new ImageRequestConfig(
                "poi_revisit",
                "poi_revisit_banner",
                null
        ).withUrl(ImageUrlModelsKt.fromUrl(url));
        builder.lcpBound = true;
        builder.lcpState.context = view != null ? view.getContext() : null;
        // The placeholder is resolved from the theme only when the view has a context; otherwise
        // it stays null.
        builder.lcpState.placeholder = view != null && view.getContext() != null
                ? ThemeAttrResolver2.resolve(R.attr.bu, view.getContext())
                : null;

        // Request size follows the view's layout params, 0 when unknown
        int w = view != null && view.getLayoutParams() != null ? view.getLayoutParams().width : 0;
        // The raw layout values are passed through, so MATCH_PARENT gives -1 and WRAP_CONTENT
        // gives -2, not pixel sizes.
        int h = view != null && view.getLayoutParams() != null ? view.getLayoutParams().height : 0;
        builder.setViewSize(w, h);
        builder.lcpState.priority = ImagePriority.HIGH;

        builder.bindLcpNode(view);
        builder.load();
    }
}
