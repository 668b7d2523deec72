/*
 * Image load listener for one carousel page. On success it picks crop or fit from the image's
 * aspect ratio, sets the Drawee scale type and the alpha of view su1, then marks the page viewed
 * in the pager and calls onImageLoaded. On failure it marks the page not viewed and, if the page
 * is at least partly on screen, calls the pager listener's onStart. Both paths refresh the holder
 * state first and leave the pager alone when the holder has no adapter position.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class FeedImageLoadListener extends ImageLoadListener35 {
    public final ContentViewHolder2 holder;
    public final DraweeImageView imageView;
    public final CarouselPagerController pager;

    public FeedImageLoadListener(ContentViewHolder2 holder, DraweeImageView imageView,
                                 CarouselPagerController pager) {
        this.holder = holder;
        this.imageView = imageView;
        this.pager = pager;
    }

    @Override
    public final void onLoadSucceeded(String id, Object info, Animatable animatable) {
        ImageInfo9 imageInfo = (ImageInfo9) info;
        StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("load image success position:")
                        .append(this.holder.getAbsoluteAdapterPosition()));
        this.holder.state.refresh();
        // Without image info the scale type and alpha stay as they were, but the pager update
        // below still runs.
        if (imageInfo != null) {
            Integer width = imageInfo.getWidth();
            Integer height = imageInfo.getHeight();
            // A null width counts as 1 and a null or zero height as 1, which avoids division by
            // zero; for example 1080x1920 gives 0.5625, rounded to 0.56, and 1920x1080 gives 1.78,
            // each then compared with cropRatioThreshold, where at or below it means crop.
            ImageView.ScaleType imageScaleType;
            // Width/height ratio rounded to two decimals decides between cropping and fitting.
            if ((float) (int) Math.rint((double) (width != null ? width.intValue() : 1)
                    / (height != null && height.intValue() != 0 ? height.intValue() : 1) * 100) / 100
                    <= ((Number) ImageAspectConfig.cropRatioThreshold.getValue()).floatValue()) {
                imageScaleType = ImageView.ScaleType.CENTER_CROP;
            } else {
                imageScaleType = ImageView.ScaleType.FIT_CENTER;
            }
            float alpha;
            // Alpha for view su1: 0.83 when fitting, 1.0 when cropping.
            switch (imageScaleType) {
                case FIT_CENTER:
                    alpha = 0.83F;
                    break;
                default:
                    alpha = 1.0F;
                    break;
            }
            ImageHierarchy hierarchy = this.imageView.getHierarchy();
            DraweeScaleType scaleType;
            switch (imageScaleType) {
                case FIT_CENTER:
                    scaleType = DraweeScaleTypes.FIT_CENTER;
                    break;
                case CENTER_CROP:
                    scaleType = DraweeScaleTypes.CENTER_CROP;
                    break;
                // imageScaleType is only ever one of the two cases above; default also maps to
                // CENTER_CROP.
                default:
                    scaleType = DraweeScaleTypes.CENTER_CROP;
                    break;
            }
            hierarchy.setActualScaleType(scaleType);
            RecyclerView.ViewHolder viewHolder = this.holder;
            View view = viewHolder.itemView;
            // Alpha is set through a constraint set, so it applies only when the item root is a
            // ConstraintLayout; other roots keep their alpha.
            if (view instanceof ConstraintLayout) {
                ConstraintLayout parent = (ConstraintLayout) view;
                // alpha is always 0.83 or 1.0 here, so the NaN check and clamp never change it.
                if (!Float.isNaN(alpha)) {
                    float f = MathUtils4.clamp(alpha, 0.0f, 1.0f);
                    ConstraintSetBuilder constraintSetBuilder =
                            new ConstraintSetBuilder();
                    constraintSetBuilder.clone(parent);
                    constraintSetBuilder.getConstraint(R.id.su1).layout
                            .alpha = f;
                    constraintSetBuilder.applyTo(parent);
                }
            }
        }
        int absoluteAdapterPosition = this.holder.getAbsoluteAdapterPosition();
        // -1 is RecyclerView's no-position value, as for an item no longer bound; the pager is
        // then not touched.
        if (absoluteAdapterPosition != -1) {
            CarouselPagerController pager = this.pager;
            pager.prepare();
            // The bounds check keeps a stale position from writing outside imageViewed;
            // out-of-range positions are skipped.
            if (absoluteAdapterPosition >= 0 && absoluteAdapterPosition < ((ArrayList) pager.imageViewed).size()) {
                ListProtector.set(pager.imageViewed, absoluteAdapterPosition, Boolean.TRUE);
            }
            // onImageLoaded fires for every valid position, even when the index was outside
            // imageViewed.
            CarouselImageListener eventListener = this.pager.listener;
            if (eventListener != null) {
                eventListener.onImageLoaded();
            }
        }
    }

    @Override
    public final void onLoadFailed(String id, Throwable throwable) {
        StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                                .append("load image failed position:")
                                .append(this.holder.getAbsoluteAdapterPosition()));
        this.holder.state.refresh();
        int absoluteAdapterPosition = this.holder.getAbsoluteAdapterPosition();
        if (absoluteAdapterPosition != -1) {
            this.pager.prepare();
            // A failed page resets its slot to FALSE, so an earlier success no longer counts as
            // viewed.
            if (absoluteAdapterPosition >= 0 && absoluteAdapterPosition < ((ArrayList) this.pager.imageViewed).size()) {
                ListProtector.set(this.pager.imageViewed, absoluteAdapterPosition, Boolean.FALSE);
            }
            CarouselPagerController pager = this.pager;
            RecyclerView.LayoutManager layoutManager = pager.layoutManager;
            if (layoutManager != null) {
                View container = pager.container;
                // A zero-width container has not been laid out yet, so no visibility test is made.
                if (container != null && container.getWidth() != 0 && absoluteAdapterPosition >= 0
                        && absoluteAdapterPosition < pager.imageUrls.size()) {
                    // findViewByPosition returns null for a page that is not attached, and then
                    // nothing is called.
                    View childAt = layoutManager.findViewByPosition(absoluteAdapterPosition);
                    // The page counts as visible when it overlaps the container horizontally; for
                    // example, with a container 1080 wide, a page spanning 1000 to 2080 overlaps,
                    // so onStart is called.
                    if (childAt != null && childAt.getLeft() < container.getWidth() && childAt.getRight() > 0) {
                        CarouselImageListener eventListener = this.pager.listener;
                        if (eventListener != null) {
                            eventListener.onStart();
                        }
                    }
                }
            }
        }
    }
}
