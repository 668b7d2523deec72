/*
 * Grid cell view for one collection. The constructor inflates a themed layout, gives the cover
 * frame and the cover image 6dp rounded clipping, and looks up the title, content and pin views.
 * setCollectionDetail stores the detail and writes its title. A detail of type 1 then shows a pin
 * icon. Any other type hides the pin and loads the first cover URL. The cell's position is held
 * separately through setCollectionIndex. disableParentClipping lets the title and its ancestors
 * draw outside their bounds.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class CollectionCellView extends FrameLayout {
    public final ConstraintLayout contentLayout;
    public final SmartImageView coverView;
    public final TuxTextView titleView;
    public final TuxIconView pinIcon;
    /**
     * Last detail passed to setCollectionDetail; null until the first call.
     */
    public CollectionDetail collectionDetail;
    /**
     * Boxed so it stays null until setCollectionIndex is called.
     */
    public Integer collectionIndex;
    public boolean checked;
    public boolean selected;

    public CollectionCellView(Context context) {
        super(context, null, 0);
        View view = FrameLayout.inflate(new ThemedContext(context, R.style.x4), R.layout.cej, this);
        // The result is discarded; only the views stored below are kept.
        view.findViewById(R.id.t3v);
        this.titleView = (TuxTextView) view.findViewById(R.id.dw2);
        this.contentLayout = (ConstraintLayout) view.findViewById(R.id.jyw);
        View coverFrame = view.findViewById(R.id.etb);
        // One radius is used for both the cover frame and the image, so their rounded corners line
        // up.
        Integer cornerRadiusDp = 6;
        OutlineClipHelper.applyRoundedClip(coverFrame, DpConverter.dpToPx(cornerRadiusDp), null, null, null, null);
        this.coverView = (SmartImageView) view.findViewById(R.id.cover);
        OutlineClipHelper.applyRoundedClip(this.coverView, DpConverter.dpToPx(cornerRadiusDp), null, null, null, null);
        this.pinIcon = (TuxIconView) view.findViewById(R.id.jkh);
    }

    public final CollectionDetail getCollectionDetail() {
        return this.collectionDetail;
    }

    public final void setCollectionDetail(CollectionDetail collectionDetail) {
        this.collectionDetail = collectionDetail;
        this.titleView.setText(collectionDetail.name);
        Integer num = collectionDetail.type;
        // A null type is treated like any value other than 1.
        if (num != null && num.intValue() == 1) {
            // Type 1 shows a 20dp pin icon and returns early, so no cover image request is made
            // for it.
            ViewUtils.setVisibility(this.pinIcon, 0);
            TuxIconView tuxIconView = this.pinIcon;
            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            iconDrawableBuilder.iconRes = R.raw.icon_map_thumbtack_fill;
            iconDrawableBuilder.tintColorAttr = R.attr.a0t;
            iconDrawableBuilder.width = DimensionUtils.toIntPx(DpConverter.dpToPx(20));
            iconDrawableBuilder.height = DimensionUtils.toIntPx(DpConverter.dpToPx(20));
            tuxIconView.setTuxIcon(iconDrawableBuilder);
            return;
        }
        // 4 is View.INVISIBLE, so the pin's space in the layout is kept, unlike
        // CollectionSummaryView, which passes 8 (GONE).
        ViewUtils.setVisibility(this.pinIcon, 4);
        List<UrlModel> covers = collectionDetail.covers;
        UrlModel urlModel;
        List<String> urlList;
        String coverUrl;
        // First URL of the first cover, or empty when any part is missing
        if (covers == null || (urlModel = (UrlModel) ListUtils.getOrNull(0, covers)) == null
                || (urlList = urlModel.getUrlList()) == null || (coverUrl = (String) ListUtils.getOrNull(0, urlList)) == null) {
            coverUrl = "";
        }
        // An empty URL is still turned into a request and sent to the cover view.
        ImageRequestBuilder request = ImageRequestFactory.fromUrl(coverUrl);
        request.imageView = this.coverView;
        ViewUtils.loadImage(request);
    }

    public final Integer getCollectionDetailIndex() {
        return this.collectionIndex;
    }

    /**
     * The int is boxed here, so the getter returns non-null from now on.
     */
    public final void setCollectionIndex(int index) {
        this.collectionIndex = Integer.valueOf(index);
    }

    /**
     * Walks up from the title view and turns off child and padding clipping on every ViewGroup
     * ancestor. It stops at the first parent that is not a ViewGroup, such as the view root.
     */
    public final void disableParentClipping() {
        View v = this.titleView;
        while ((v != null ? v.getParent() : null) instanceof ViewGroup) {
            ViewParent parent = v.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                v = group;
                group.setClipChildren(false);
                group.setClipToPadding(false);
                continue;
            }
            v = null;
        }
    }
}
