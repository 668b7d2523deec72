/*
 * Shows two square images overlapping in a fixed-size box. The constructor gives both images the
 * same size, the same _0zod settings on their hierarchy and opposite 8-degree tilts, fades
 * frontImage to 60% and adds it before backImage, so backImage draws above it. onMeasure ignores
 * the parent's constraints and always reports 32 by 25 dp. onLayout puts backImage at the padding
 * offset and frontImage 5 dp further right.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.lighten.loader.SmartImageView;

import X._0zoZ;
import X._0zod;

public final class AvatarStackView3 extends ViewGroup {
    public final SmartImageView frontImage;
    public final SmartImageView backImage;
    /**
     * Field initializers run after super returns but before the constructor body, so these sizes
     * are ready when the children are built. A 22 dp image at 2.5 dp plus a 5 dp shift ends at
     * 29.5 dp, inside the 32 dp width, and 1.5 + 22 = 23.5 dp fits in the 25 dp height.
     */
    public final int imageSize = DimenUtils3.roundToInt(DpConverter.dpToPx(22));
    public final int totalWidth = DimenUtils3.roundToInt(DpConverter.dpToPx(32));
    public final int height = DimenUtils3.roundToInt(DpConverter.dpToPx(25));
    public final int paddingX = DimenUtils3.roundToInt(DpConverter.dpToPx(2.5f));
    public final int paddingY = DimenUtils3.roundToInt(DpConverter.dpToPx(1.5f));

    public AvatarStackView3(Context context, AttributeSet attrs, int defStyleAttr) {
        // Bit 2 of defStyleAttr drops attrs, and the style passed up is always 0. The two-argument
        // constructor passes 4, and 4 & 2 = 0, so its attrs go through.
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);

        final float borderWidth = ScreenUtils10.dpToPx(1.5f, context);
        final float cornerRadius = ScreenUtils10.dpToPx(7.0f, context);

        // Lets the tilted children draw outside their own bounds and this view's bounds.
        setClipChildren(false);
        setClipToPadding(false);

        final SmartImageView frontView = new SmartImageView(context);
        ViewUtils2.applyLayoutParams(frontView, new LayoutParams(imageSize, imageSize));
        final _0zoZ hierarchy1 = frontView.getHierarchy();
        final _0zod roundingParams1 = new _0zod();
        roundingParams1.LJII(cornerRadius);
        roundingParams1.LJ(borderWidth, -1);
        hierarchy1.LJJIII(roundingParams1);
        ViewUtils2.applyRotation(frontView, 8.0f);
        ViewUtils2.applyAlpha(frontView, 0.6f);
        this.frontImage = frontView;

        final SmartImageView backView = new SmartImageView(context);
        ViewUtils2.applyLayoutParams(backView, new LayoutParams(imageSize, imageSize));
        final _0zoZ hierarchy2 = backView.getHierarchy();
        final _0zod roundingParams2 = new _0zod();
        roundingParams2.LJII(cornerRadius);
        roundingParams2.LJ(borderWidth, -1);
        hierarchy2.LJJIII(roundingParams2);
        ViewUtils2.applyRotation(backView, -8.0f);
        this.backImage = backView;

        addView(this.frontImage);
        addView(this.backImage);
    }

    public AvatarStackView3(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both children get an exact imageSize spec whatever the parent passes, so each stays
        // square at 22 dp.
        final int spec = View.MeasureSpec.makeMeasureSpec(imageSize, View.MeasureSpec.EXACTLY);
        backImage.measure(spec, spec);
        frontImage.measure(spec, spec);
        setMeasuredDimension(totalWidth, height);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        backImage.layout(paddingX, paddingY, paddingX + imageSize, paddingY + imageSize);
        // The front image is shifted horizontally so both avatars stay visible
        frontImage.layout(paddingX + DimenUtils3.roundToInt(DpConverter.dpToPx(5)), paddingY,
                paddingX + DimenUtils3.roundToInt(DpConverter.dpToPx(5)) + imageSize, paddingY + imageSize);
    }
}
