/*
 * RecyclerView adapter that binds MatchPlaybookItem rows into RankTabViewHolder views. Every row
 * shows the same title string. The item state chooses one of three looks: an up chevron with both
 * images hidden, a down chevron with two cover images loaded, or no chevron and no images. Only
 * the first two looks are clickable. createViewHolder inflates one layout per row and hands the
 * adapter to the holder.
 */
package app.ui;

import Y.ACListenerS132S0100000_13;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.ImageModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class RankTabAdapter extends BaseAdapter {
    public final PresenterContract presenter;

    public RankTabAdapter(PresenterContract presenterContract) {
        this.presenter = presenterContract;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder t, Object o) {
        RankTabViewHolder tce = (RankTabViewHolder) t;
        MatchPlaybookItem kt = (MatchPlaybookItem) o;
        tce.titleView.setText(DisplayUtils3.getStringResource(R.string.w1b));
        int i2 = kt.state;
        // State 0 shows the up chevron, 1 the down chevron with images, and 2 hides everything but
        // the title. Any other value changes no visibility, so a recycled view keeps whatever its
        // last bind set.
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 == 2) {
                    LiveUtilsKt.setGone(tce.chevronIcon);
                    LiveUtilsKt.setGone(tce.leftImageView);
                    LiveUtilsKt.setGone(tce.rightImageView);
                }
            } else {
                tce.chevronIcon.setIcon(R.raw.icon_chevron_down);
                LiveUtilsKt.setVisible(tce.chevronIcon);
                LiveUtilsKt.setVisible(tce.leftImageView);
                LiveUtilsKt.setVisible(tce.rightImageView);
                // Layer type 1 is View.LAYER_TYPE_SOFTWARE, so both images draw in software.
                tce.leftImageView.setLayerType(1, null);
                tce.rightImageView.setLayerType(1, null);
                tce.leftImageView.setStrokeColor(ColorStateList.valueOf(DisplayUtils3.getThemedColor(R.attr.es_, tce.itemView.getContext())));
                // Only the left image gets a themed 2dp stroke.
                tce.leftImageView.setStrokeWidth((int) DisplayUtils3.dpToPx(2.0f));
                ShapeableImageView shapeableImageView = tce.leftImageView;
                ShapeAppearanceModel shapeAppearanceModel = shapeableImageView.getShapeAppearanceModel();
                ShapeAppearanceBuilder shapeAppearanceBuilder = new ShapeAppearanceBuilder(shapeAppearanceModel);
                shapeAppearanceBuilder.setAllCornerSizes(4.0f);
                shapeableImageView.setShapeAppearanceModel(new ShapeAppearanceModel(shapeAppearanceBuilder));
                ShapeableImageView shapeableImageView2 = tce.rightImageView;
                // The right image's shape is built from the left image's model, which was just
                // given 4.0 corners, and is then set to 4.0 corners itself. Both end up with
                // matching corners.
                ShapeAppearanceModel shapeAppearanceModel2 = tce.leftImageView.getShapeAppearanceModel();
                ShapeAppearanceBuilder shapeAppearanceBuilder2 = new ShapeAppearanceBuilder(shapeAppearanceModel2);
                shapeAppearanceBuilder2.setAllCornerSizes(4.0f);
                shapeableImageView2.setShapeAppearanceModel(new ShapeAppearanceModel(shapeAppearanceBuilder2));
                // An empty URL skips loading and leaves whatever the view last showed. Only the
                // left image gets the front-cover listener.
                if (kt.leftImageUrl.length() > 0) {
                    ImageRequestBuilder4 yb = ImageLoader2.newRequestBuilder().withModel(ImageModel.genBy(kt.leftImageUrl));
                    // Both loads force RGB565 decoding and show the same placeholder until the
                    // image arrives.
                    yb.rgb565Override = Boolean.TRUE;
                    yb.listener = new MatchFrontCoverListener();
                    yb.placeholderResId = R.drawable.f3f;
                    yb.into(tce.leftImageView);
                }
                if (kt.rightImageUrl.length() > 0) {
                    ImageRequestBuilder4 yb2 = ImageLoader2.newRequestBuilder().withModel(ImageModel.genBy(kt.rightImageUrl));
                    yb2.rgb565Override = Boolean.TRUE;
                    yb2.placeholderResId = R.drawable.f3f;
                    yb2.into(tce.rightImageView);
                }
            }
        } else {
            tce.chevronIcon.setIcon(R.raw.icon_chevron_up);
            LiveUtilsKt.setVisible(tce.chevronIcon);
            LiveUtilsKt.setGone(tce.leftImageView);
            LiveUtilsKt.setGone(tce.rightImageView);
        }
        int i3 = kt.state;
        // States 0 and 1 forward clicks to the holder's click target. Every other state clears the
        // listener, so a recycled row is not left clickable.
        if (i3 == 0 || i3 == 1) {
            ViewUtils5.setClickListener(new ACListenerS132S0100000_13(tce.clickTarget, 1), tce.itemView);
        } else {
            ViewUtils5.setClickListener(null, tce.itemView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Not attached to the parent, since RecyclerView attaches item views itself.
        return new RankTabViewHolder(this, ViewUtils5.inflate(layoutInflater, R.layout.g7s, viewGroup, false));
    }
}
