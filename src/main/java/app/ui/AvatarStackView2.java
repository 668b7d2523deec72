/*
 * Frame layout that draws a row of overlapping round avatars from image models or URL strings.
 * setAvatarImages rebuilds all children: each non-null model gets a square container holding a
 * smaller, centered image. Every image after the first gets a cutout, and elevations fall along
 * the row so earlier avatars draw on top. onMeasure and onLayout replace FrameLayout's normal
 * stacking and place each child stackOffset pixels after the previous one, mirrored for
 * right-to-left layouts.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AvatarStackView2 extends FrameLayout {
    public final List<ImageModel> avatarImages;
    public final int avatarSize;
    public final int imageSize;
    public final int stackOffset;

    public AvatarStackView2(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.avatarSize = (int) ResourceUtils4.dpToPx(25.0f);
        this.imageSize = (int) ResourceUtils4.dpToPx(20.0f);
        // Step between neighbours: the avatar size minus 7.5dp of overlap. With avatarSize 50px
        // and 7.5dp as 15px, the step is 35px.
        this.stackOffset = this.avatarSize - ((int) ResourceUtils4.dpToPx(7.5f));
        this.avatarImages = new ArrayList();
        // Lets children draw into the padding area.
        setClipToPadding(false);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        boolean isRtl = getLayoutDirection() == 1;
        // Width of the whole row: one full avatar plus one step for each extra child, so 3
        // children with size 50 and step 35 take 120px. In RTL this width right-aligns the row
        // inside the padding.
        int edgePadding = this.avatarSize + ((count - 1) * this.stackOffset);
        int startOffset = getPaddingTop();
        int startPosition = isRtl ? (getWidth() - getPaddingRight()) - edgePadding : getPaddingLeft();
        for (int index = 0; index < count; index++) {
            View child = getChildAt(index);
            // In RTL the first child takes the rightmost slot, while x still grows from left to
            // right.
            int effectiveIndex = isRtl ? (count - 1) - index : index;
            int x = (effectiveIndex * this.stackOffset) + startPosition;
            int y = startOffset;
            child.layout(x, y, this.avatarSize + x, this.avatarSize + y);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int measuredHeight = getPaddingTop() + getPaddingBottom() + this.avatarSize;
        // 1073741824 is MeasureSpec.EXACTLY, so each container is measured at exactly avatarSize.
        int childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(this.avatarSize, 1073741824);
        int childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(this.avatarSize, 1073741824);
        for (int index = 0; index < count; index++) {
            View child = getChildAt(index);
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        }
        // Same row width as in onLayout, or zero with no children. resolveSize then fits it to the
        // parent's constraints.
        int contentWidth = count > 0 ? this.avatarSize + ((count - 1) * this.stackOffset) : 0;
        int measuredWidth = contentWidth + (getPaddingLeft() + getPaddingRight());
        setMeasuredDimension(FrameLayout.resolveSize(measuredWidth, widthMeasureSpec), FrameLayout.resolveSize(measuredHeight, heightMeasureSpec));
    }

    public final void setAvatarImages(List<? extends ImageModel> imageModels) {
        // Null lists and null entries are dropped, so an empty or all-null input clears the view.
        this.avatarImages.clear();
        if (imageModels != null) {
            for (ImageModel item : imageModels) {
                if (item != null) {
                    this.avatarImages.add(item);
                }
            }
        }
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null);
        // All old children are removed first, so each call fully replaces the stack.
        removeAllViews();
        if (this.avatarImages.isEmpty()) {
            requestLayout();
            invalidate();
            return;
        }
        int index = 0;
        for (Object item : this.avatarImages) {
            int currentIndex = index + 1;
            ImageModel model = (ImageModel) item;
            AvatarImageView4 imageView = new AvatarImageView4(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            float cutoutRadius = this.imageSize / 2;
            float cutoutStart = (int) ResourceUtils4.dpToPx(5.0f);
            // Every image after the first is marked stacked, with a cutout of half the image size
            // starting 5dp in.
            if (index != 0 && index <= this.avatarImages.size() - 1) {
                imageView.setStacked(true);
                imageView.setCutoutRadius(cutoutRadius);
                imageView.setCutoutStartOffset(cutoutStart);
            }
            ConstraintLayout container = new ConstraintLayout(getContext());
            // Elevation counts down from the list size: with 3 images the containers get 3, 2 and
            // 1, so the first draws above the rest.
            container.setElevation(this.avatarImages.size() - index);
            FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(this.avatarSize, this.avatarSize);
            // 17 is Gravity.CENTER.
            containerParams.gravity = 17;
            addView(container, containerParams);
            ConstraintLayoutParams imageParams = new ConstraintLayoutParams(this.imageSize, this.imageSize);
            // Constraints of 0 refer to the parent and center the image inside its larger
            // container.
            imageParams.topToTop = 0;
            imageParams.bottomToBottom = 0;
            imageParams.startToStart = 0;
            imageParams.endToEnd = 0;
            container.addView(imageView, imageParams);
            ImageRequestBuilder3 builder = ImageLoader4.getInstance().withModel(model);
            builder.progressiveEnabled = Boolean.valueOf(true);
            builder.scaleType = ImageView.ScaleType.CENTER_CROP;
            builder.into(imageView);
            index = currentIndex;
        }
        // Re-runs measure and layout for the new child count.
        requestLayout();
        invalidate();
    }

    public final void setAvatarUrls(List<String> urls) {
        if (urls == null) {
            // A null list takes the same path as an empty one and clears the stack.
            setAvatarImages(EmptyList2.INSTANCE);
            return;
        }
        List<ImageModel> models = new ArrayList(CollectionUtils.collectionSizeOrDefault(urls, 10));
        for (String url : urls) {
            // Each URL becomes a model whose one-entry URL list holds that same string. A null URL
            // still yields a non-null model, so it is kept.
            models.add(new ImageModel(url, Collections.singletonList(url)));
        }
        setAvatarImages(models);
    }
}
