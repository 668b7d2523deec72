/*
 * Shows a download's state as a round button made of an icon image over a 34 dp rounded
 * background, a ring progress indicator from 0 to 100, and a percentage label. Each state method
 * rebuilds the image drawable from scratch. showDownArrow is the idle state, startSpinner spins
 * continuously, showRefresh is the scheduled state, setPause keeps the ring progress under a small
 * arrow, and setProgress shows a bare background with percent text. showRefresh sets
 * showingScheduledImage; resetProgress, setPause and setProgress clear it. The constructor calls
 * setImageView before showDownArrow because every state method draws through getImageView.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class DownloadProgressView extends FrameLayout {
    public ImageView imageView;
    public CircleProgressView5 circleProgressView;
    public TuxTextView percentageText;

    public ValueAnimator rotationAnimator;
    public boolean showingScheduledImage = false;

    public DownloadProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Attaches the inflated layout to this FrameLayout, so the lookups below find its
        // children.
        ViewUtils5.inflate(ViewUtils5.layoutInflaterFrom(getContext()), R.layout.dgj, this, true);

        setImageView(findViewById(R.id.fr5));
        showDownArrow();

        setCircleProgressView(findViewById(R.id.n1_));
        setPercentage(findViewById(R.id.pn2));

        // The ring runs from 0 to 100, so setProgress can pass a percent directly; both rings are
        // white and 4 dp wide.
        getCircleProgressView().setProgress(0);
        getCircleProgressView().setMaxProgress(100);
        getCircleProgressView().setBgCircleColor(Color.WHITE);
        getCircleProgressView().setProgressColor(Color.WHITE);
        getCircleProgressView().setCircleWidth((int) DisplayUtils3.dpToPx(4.0f));
        getCircleProgressView().setBgCircleWidth((int) DisplayUtils3.dpToPx(4.0f));

    }

    /**
     * Draws an 18 dp spinner icon on a background with a 1 dp stroke, then rotates the whole
     * ImageView once per second without end. Repeat count -1 is ValueAnimator.INFINITE, and the
     * linear interpolator keeps the speed constant across each turn.
     */
    public final void startSpinner() {
        
        IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
        iconBuilder.iconRes = R.raw.icon_spinner_thin;
        iconBuilder.tintColorAttr = R.attr.e5;
        iconBuilder.width = DimensionUtils2.getPixel(DpConverter2.dp(18));
        iconBuilder.height = DimensionUtils2.getPixel(DpConverter2.dp(18));
        TuxIconDrawable icon = iconBuilder.build(getContext());
        
        GradientDrawableBuilder bgBuilder = new GradientDrawableBuilder();
        bgBuilder.colorAttr = R.attr.dv;
        bgBuilder.cornerRadius = DpConverter2.dp(34);
        bgBuilder.width = DimensionUtils2.getPixel(DpConverter2.dp(34));
        bgBuilder.height = DimensionUtils2.getPixel(DpConverter2.dp(34));
        bgBuilder.strokeWidth = DimensionUtils2.getPixel(DpConverter2.dp(1));
        bgBuilder.strokeColorAttr = R.attr.yt;
        
        LayerDrawable newDrawable = RtlUtils4.combineDrawables(icon, bgBuilder.build(getContext()));
        getImageView().setImageDrawable(newDrawable);
        
        ObjectAnimator anim = ObjectAnimator.ofFloat(getImageView(), "rotation", 0f, 360f);
        anim.setRepeatCount(-1);
        anim.setDuration(1000);
        anim.setInterpolator(new LinearInterpolator());
        ViewUtils5.startAnimator(anim);
        // Kept so that showDownArrow and onDetachedFromWindow can stop the endless rotation.
        rotationAnimator = anim;
    }
    
    /**
     * Idle look: an 18 dp down arrow on the stroked background.
     */
    public final void showDownArrow() {
        
        IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
        iconBuilder.iconRes = R.raw.icon_arrow_down_to_line;
        iconBuilder.tintColorAttr = R.attr.e5;
        iconBuilder.width = DimensionUtils2.getPixel(DpConverter2.dp(18));
        iconBuilder.height = DimensionUtils2.getPixel(DpConverter2.dp(18));
        TuxIconDrawable icon = iconBuilder.build(getContext());
        
        GradientDrawableBuilder bgBuilder = new GradientDrawableBuilder();
        bgBuilder.colorAttr = R.attr.dv;
        bgBuilder.cornerRadius = DpConverter2.dp(34);
        bgBuilder.width = DimensionUtils2.getPixel(DpConverter2.dp(34));
        bgBuilder.height = DimensionUtils2.getPixel(DpConverter2.dp(34));
        bgBuilder.strokeWidth = DimensionUtils2.getPixel(DpConverter2.dp(1));
        bgBuilder.strokeColorAttr = R.attr.yt;
        
        LayerDrawable newDrawable = RtlUtils4.combineDrawables(icon, bgBuilder.build(getContext()));
        getImageView().setImageDrawable(newDrawable);
        
        // The spinner rotates the ImageView itself, so cancelling alone would leave the arrow at
        // whatever angle it stopped; the rotation is therefore set back to 0.
        ValueAnimator anim = rotationAnimator;
        if (anim != null)
            anim.cancel();
        getImageView().setRotation(0.0f);
    }
    
    /**
     * Returns to idle by clearing the scheduled flag, the text and the ring.
     */
    public final void resetProgress() {
        showingScheduledImage = false;
        showDownArrow();
        getPercentage().setText("");
        getCircleProgressView().setProgress(0);
    }

    /**
     * The scheduled look uses a 20 dp icon and a background without a stroke, and it empties the
     * text and the ring.
     */
    public final void showRefresh() {
        showingScheduledImage = true;
        
        IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
        iconBuilder.iconRes = R.raw.icon_arrow_clockwise_clock;
        iconBuilder.tintColorAttr = R.attr.e5;
        iconBuilder.width = DimensionUtils2.getPixel(DpConverter2.dp(20));
        iconBuilder.height = DimensionUtils2.getPixel(DpConverter2.dp(20));
        TuxIconDrawable icon = iconBuilder.build(getContext());
        
        GradientDrawableBuilder bgBuilder = new GradientDrawableBuilder();
        bgBuilder.colorAttr = R.attr.dv;
        bgBuilder.cornerRadius = DpConverter2.dp(34);
        bgBuilder.width = DimensionUtils2.getPixel(DpConverter2.dp(34));
        bgBuilder.height = DimensionUtils2.getPixel(DpConverter2.dp(34));
        
        LayerDrawable combined = RtlUtils4.combineDrawables(icon, bgBuilder.build(getContext()));
        
        getImageView().setImageDrawable(combined);
        getPercentage().setText("");
        getCircleProgressView().setProgress(0);
    }
    
    // Property accessors
    public final CircleProgressView5 getCircleProgressView() {
        // Returns the field as assigned, which is null until the constructor's lookup has run.
        CircleProgressView5 view = circleProgressView;
        return view != null ? view : null;
    }

    public final ImageView getImageView() {
        ImageView view = imageView;
        return view != null ? view : null;
    }

    public final TuxTextView getPercentage() {
        TuxTextView view = percentageText;
        return view != null ? view : null;
    }

    public final boolean getShowingScheduledImage() {
        return showingScheduledImage;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The rotation repeats forever, so it is cancelled once the view leaves the window.
        ValueAnimator anim = rotationAnimator;
        if (anim != null)
            anim.cancel();
    }
    
    public final void setCircleProgressView(CircleProgressView5 view) {
        circleProgressView = view;
    }
    
    public final void setImageView(ImageView view) {
        imageView = view;
    }
    
    /**
     * Keeps the ring at the given percent but clears the text and shows a smaller 14 dp arrow on
     * an unstroked background.
     */
    public final void setPause(int percent) {
        showingScheduledImage = false;
        getCircleProgressView().setProgress(percent);
        getPercentage().setText("");
        
        IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
        iconBuilder.iconRes = R.raw.icon_arrow_down_to_line;
        iconBuilder.tintColorAttr = R.attr.e5;
        iconBuilder.width = DimensionUtils2.getPixel(DpConverter2.dp(14));
        iconBuilder.height = DimensionUtils2.getPixel(DpConverter2.dp(14));
        TuxIconDrawable icon = iconBuilder.build(getContext());
        
        GradientDrawableBuilder bgBuilder = new GradientDrawableBuilder();
        bgBuilder.colorAttr = R.attr.dv;
        bgBuilder.cornerRadius = DpConverter2.dp(34);
        bgBuilder.width = DimensionUtils2.getPixel(DpConverter2.dp(34));
        bgBuilder.height = DimensionUtils2.getPixel(DpConverter2.dp(34));
        
        LayerDrawable combined = RtlUtils4.combineDrawables(icon, bgBuilder.build(getContext()));
        getImageView().setImageDrawable(combined);
    }
    
    public final void setPercentage(TuxTextView view) {
        percentageText = view;
    }
    
    /**
     * For example, 42 fills 42 of the ring's 100 and shows "42%"; the image becomes the bare
     * rounded background with no icon.
     */
    public final void setProgress(int percent) {
        showingScheduledImage = false;
        getCircleProgressView().setProgress(percent);
        getPercentage().setText(StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append(percent).append('%')
        ));
        
        GradientDrawableBuilder bgBuilder = new GradientDrawableBuilder();
        bgBuilder.colorAttr = R.attr.dv;
        bgBuilder.cornerRadius = DpConverter2.dp(34);
        bgBuilder.width = DimensionUtils2.getPixel(DpConverter2.dp(34));
        bgBuilder.height = DimensionUtils2.getPixel(DpConverter2.dp(34));
        Drawable bg = bgBuilder.build(getContext());
        
        getImageView().setImageDrawable(bg);
    }
    
    public final void setShowingScheduledImage(boolean value) {
        showingScheduledImage = value;
    }
}
