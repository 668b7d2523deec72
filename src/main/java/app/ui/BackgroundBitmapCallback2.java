/*
 * Makes a loaded bitmap into a view's background with rounded corners. The bitmap is drawn through
 * a temporary ImageView at the view's size and chosen scale type, clipped to a rounded rectangle
 * with four separate corner radii, and layered under the given gradient drawable. The view also
 * gets a round outline provider and an elevation taken from the background data. Only
 * onBitmapLoaded does any work; progress, cancel and failure leave the view as it is.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.pipo.stellar.base.model.BackgroundDO;
import com.bytedance.pipo.stellar.base.model.ImageDO;

public final class BackgroundBitmapCallback2 implements BitmapCallback12 {
    public final View view;
    public final GradientDrawable gradientDrawable;
    public final float topLeftRadius;
    public final BackgroundDO bgData;
    public final float topRightRadius;
    public final float bottomRightRadius;
    public final float bottomLeftRadius;

    public BackgroundBitmapCallback2(View view, GradientDrawable gradientDrawable, float topLeftRadius, BackgroundDO bgData, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        this.view = view;
        this.gradientDrawable = gradientDrawable;
        this.topLeftRadius = topLeftRadius;
        this.bgData = bgData;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap is ignored, and the view keeps whatever background it already has.
        if (bitmap != null) {
            ImageView contentImage = new ImageView(this.view.getContext());
            BackgroundDO backgroundData = this.bgData;
            ViewUtils5.setLayoutParams(contentImage, new ViewGroup.LayoutParams(contentImage.getWidth(), contentImage.getHeight()));
            contentImage.setImageBitmap(bitmap);
            ImageDO image = backgroundData.getImage();
            if (image != null) {
                Integer scaleType = image.getScaleType();
                // Scale codes map as follows: 0 to FIT_XY, 1 to FIT_CENTER, 2 to CENTER_CROP, 3 to
                // FIT_START, and any other value to FIT_XY. A null image or scale type leaves the
                // ImageView at its default, FIT_CENTER.
                if (scaleType != null) {
                    ImageView.ScaleType scaleTypeEnum;
                    if (scaleType.intValue() == 0) {
                        scaleTypeEnum = ImageView.ScaleType.FIT_XY;
                    } else if (scaleType.intValue() == 1) {
                        scaleTypeEnum = ImageView.ScaleType.FIT_CENTER;
                    } else if (scaleType.intValue() == 2) {
                        scaleTypeEnum = ImageView.ScaleType.CENTER_CROP;
                    } else if (scaleType.intValue() == 3) {
                        scaleTypeEnum = ImageView.ScaleType.FIT_START;
                    } else {
                        scaleTypeEnum = ImageView.ScaleType.FIT_XY;
                    }
                    if (scaleTypeEnum != null) {
                        contentImage.setScaleType(scaleTypeEnum);
                    }
                }
            }
            // 1073741824 is MeasureSpec.EXACTLY, so the ImageView is forced to exactly the target
            // view's size before layout and drawing.
            contentImage.measure(View.MeasureSpec.makeMeasureSpec(this.view.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(this.view.getHeight(), 1073741824));
            contentImage.layout(0, 0, this.view.getWidth(), this.view.getHeight());
            // The view must already be laid out. A width or height of 0 makes Bitmap.createBitmap
            // throw IllegalArgumentException.
            Bitmap contentBitmap = Bitmap.createBitmap(this.view.getWidth(), this.view.getHeight(), Bitmap.Config.ARGB_8888);
            contentImage.draw(new Canvas(contentBitmap));
            // Clip the rendered image to the rounded corners
            Bitmap finalBitmap = Bitmap.createBitmap(this.view.getWidth(), this.view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(finalBitmap);
            Path paths = new Path();
            // Eight values, one x/y pair per corner, in clockwise order from top-left. Each corner
            // uses equal x and y radii.
            paths.addRoundRect(new RectF(0.0f, 0.0f, (float) this.view.getWidth(), (float) this.view.getHeight()), new float[]{this.topLeftRadius, this.topLeftRadius, this.topRightRadius, this.topRightRadius, this.bottomRightRadius, this.bottomRightRadius, this.bottomLeftRadius, this.bottomLeftRadius}, Path.Direction.CW);
            // The clip must be set before drawBitmap, so only pixels inside the rounded path are
            // copied and the corners stay transparent.
            canvas.clipPath(paths);
            canvas.drawBitmap(contentBitmap, 0.0f, 0.0f, null);
            // The clipped image is the bottom layer, and the gradient drawable is painted over it.
            LayerDrawable layers = new LayerDrawable(new Drawable[]{new BitmapDrawable(this.view.getContext().getResources(), finalBitmap), this.gradientDrawable});
            this.view.setBackground(layers);
            View view = this.view;
            float topLeftRadius = this.topLeftRadius;
            // The outline provider receives only topLeftRadius, not the other three radii.
            view.setOutlineProvider(new RoundOutlineProvider14(topLeftRadius));
            View view2 = this.view;
            Integer elevation = backgroundData.getElevation();
            // Elevation is given in dp and converted to pixels. A missing value sets the elevation
            // to 0.
            view2.setElevation(elevation != null ? (float) DpConverter2.dpToPx(elevation) : 0.0f);
        }
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onCanceled() {
    }

    @Override
    public void onFailed(Throwable throwable) {
    }
}
