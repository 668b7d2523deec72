/*
 * Compact row view for one collection: a title, a cover with 4dp rounded clipping, a pin icon and
 * a divider. setCollectionDetail writes the title. A detail of type 1 then shows a 16dp pin icon
 * and stops. Any other type removes the pin and loads the first cover URL into the cover view.
 * Nothing from the detail is stored, and the divider is only looked up.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class CollectionSummaryView extends FrameLayout {
    public final TuxTextView titleView;
    public final SmartImageView coverView;
    public final TuxIconView pinIcon;
    /**
     * Only found here; no method in this class changes it.
     */
    public final View divider;

    public CollectionSummaryView(Context context) {
        super(context, null, 0);
        View view = FrameLayout.inflate(new ThemedContext(context, R.style.x4), R.layout.i2y, this);
        this.titleView = (TuxTextView) view.findViewById(R.id.dw2);
        this.coverView = (SmartImageView) view.findViewById(R.id.cover);
        OutlineClipHelper.applyRoundedClip(this.coverView, DpConverter.dpToPx(4), null, null, null, null);
        this.pinIcon = (TuxIconView) view.findViewById(R.id.jkh);
        this.divider = view.findViewById(R.id.dv0);
    }

    public final void setCollectionDetail(CollectionDetail collectionDetail) {
        this.titleView.setText(collectionDetail.name);
        Integer num = collectionDetail.type;
        // Only type 1 takes the pin branch; a null type falls through to the cover load.
        if (num != null && num.intValue() == 1) {
            // 0 is View.VISIBLE. The early return below skips the cover request for pinned
            // collections.
            ViewUtils.setVisibility(this.pinIcon, 0);
            TuxIconView tuxIconView = this.pinIcon;
            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            iconDrawableBuilder.iconRes = R.raw.icon_map_thumbtack_fill;
            iconDrawableBuilder.tintColorAttr = R.attr.a0t;
            iconDrawableBuilder.width = DimensionUtils.toIntPx(DpConverter.dpToPx(16));
            iconDrawableBuilder.height = DimensionUtils.toIntPx(DpConverter.dpToPx(16));
            tuxIconView.setTuxIcon(iconDrawableBuilder);
            return;
        }
        // 8 is View.GONE, so the pin takes no space, unlike the cell view, which keeps the space
        // with INVISIBLE.
        ViewUtils.setVisibility(this.pinIcon, 8);
        List<UrlModel> covers = collectionDetail.covers;
        UrlModel urlModel;
        List<String> urlList;
        String coverUrl;
        // First URL of the first cover, or empty when any part is missing
        if (covers == null || (urlModel = (UrlModel) ListUtils.getOrNull(0, covers)) == null
                || (urlList = urlModel.getUrlList()) == null || (coverUrl = (String) ListUtils.getOrNull(0, urlList)) == null) {
            coverUrl = "";
        }
        // The request is built even for the empty-string fallback.
        ImageRequestBuilder request = ImageRequestFactory.fromUrl(coverUrl);
        request.imageView = this.coverView;
        ViewUtils.loadImage(request);
    }
}
