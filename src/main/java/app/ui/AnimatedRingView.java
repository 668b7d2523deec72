/*
 * Draws two overlapping circular bitmap images side by side and animates the second one shrinking
 * and then regrowing. start resets state and chains two half-length animators in an AnimatorSet.
 * The update listener on each animator is built with this view and the preview and receives every
 * tick. draw reads the public scale field to size the second circle's cleared hole, image and
 * stroke. draw uses the base class paints, matrix and dimensions, rebuilds the bitmap shaders on
 * each pass and positions them with applyShaderMatrix.
 */
package app.ui;

import anim.BitmapAnimatorListener;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

public final class AnimatedRingView extends BaseShaderView {
    /**
     * Null until start runs; reset cancels any running sequence before start builds a new one.
     */
    public AnimatorSet animatorSet;
    /**
     * Multiplier that draw applies to the radii of the second circle's cleared hole, image and
     * stroke; 1.0 is full size. The first circle ignores it.
     */
    public float scale = 1.0f;

    public AnimatedRingView(boolean reverse) {
        super(reverse);
    }

    // Animates the scale over half of the total duration, growing or shrinking.
    public static final ValueAnimator createAnimator(long totalDuration, AnimatedRingView ringView, PreviewView previewView, boolean grow) {
        ValueAnimator animator;
        if (grow) {

            // Grow runs the animated value upward from 0 to 100, and shrink runs it from 100 down
            // to 0.
            animator = ValueAnimator.ofInt(0,100);
        } else {

            animator = ValueAnimator.ofInt(100,0);
        }

        // Integer division, so a total of 601 ms gives two 300 ms halves, and the pair played back
        // to back lasts 600 ms.
        long duration = totalDuration / 2;
        animator.setDuration(duration);
        animator . addUpdateListener (new AnimationUpdateListener(ringView, previewView));
        return animator;
    }

    @Override
    public final void draw(PreviewView previewView, Canvas canvas) {
        Bitmap firstBitmap = this.firstBitmap;
        boolean hasFirst = firstBitmap !=null ;
        Bitmap secondBitmap = this.secondBitmap;
        boolean hasSecond = secondBitmap !=null ;
        if (firstBitmap !=null ){
            // Shaders are rebuilt on every draw from whatever bitmaps are set at that moment, so
            // replacing a bitmap field takes effect on the next frame.
            this.firstShader = new BitmapShader(firstBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Paint paint = this.bitmapPaint;
            BitmapShader firstShader = this.firstShader;
            paint.setShader(firstShader);
        }


        if (secondBitmap !=null ){
            this.secondShader = new BitmapShader(secondBitmap, Shader.TileMode .CLAMP, Shader.TileMode.CLAMP);
            Paint paint = this.secondPaint;
            BitmapShader secondShader = this.secondShader;
            paint.setShader(secondShader);
        }


        // An offscreen layer lets the CLEAR circle below erase only pixels drawn into this layer,
        // such as the first circle, and not the view's background.
        int saveCount = canvas.saveLayer(0f, 0f, previewView.getWidth(), previewView.getHeight(), null)
        ;
        float width = previewView . getWidth();

        // Without a second bitmap the first circle sits in the middle.
        float firstCircleCenterX;
        // Centers sit overlap/2 on either side of the middle, and reverse swaps the sides. With
        // width 1000 and overlap 100, reverse puts the first circle at 450 and the second at 550;
        // otherwise they sit at 550 and 450.
        if ( reverse ){
            firstCircleCenterX = width / 2f - overlap / 2f;
        } else {
            firstCircleCenterX = width / 2f + overlap / 2f;
        }

        if ( !hasSecond ){

            firstCircleCenterX = previewView.getWidth() / 2f;
        }

        float secondCircleCenterX;
        if ( reverse ){
            secondCircleCenterX = previewView.getWidth() / 2f + overlap / 2f;
        } else {
            secondCircleCenterX = previewView.getWidth() / 2f - overlap / 2f;
        }

        // In the same way, a lone second bitmap is centered.
        if ( !hasFirst ){

            secondCircleCenterX = previewView.getWidth() / 2f;
        }

        float centerY = previewView.getHeight() / 2f;
        float diameter = this.diameter;
        float radius = diameter / 2f;
        float ringMargin =  ringWidth;
        // The second image fills the inside of the ring at radius minus ringWidth, then scaled, so
        // the band between it and the cleared hole is ringWidth*scale wide.
        float ringRadius = radius - ringMargin;
        ringRadius *= this.scale;


        float resultRingRadius = strokeWidth;
        // Insetting the stroke by half its width keeps the stroke's outer edge on the circle's
        // edge.
        float strokeRadius = (radius - resultRingRadius / 2);

        float scaledStrokeRadius = this.scale * strokeRadius;

        float clearRadius = radius * this.scale;


        BitmapShader firstShader;

        firstShader = this.firstShader;

        int firstWidth = firstBitmap != null ? firstBitmap.getWidth() : 0;

        // The shader matrix uses the full unscaled diameter, so as scale shrinks, the circle shows
        // a smaller central part of the image rather than a smaller image.
        applyShaderMatrix(firstShader, firstWidth, firstCircleCenterX, centerY);

        BitmapShader secondShader = this.secondShader;
        int secondWidth = secondBitmap != null ? secondBitmap.getWidth() : 0;

        applyShaderMatrix(secondShader, secondWidth, secondCircleCenterX, centerY);

        if( hasFirst ){

            // The first circle is drawn first so the next step can cut the second circle's area
            // out of it.
            canvas.drawCircle(firstCircleCenterX, centerY, radius, bitmapPaint);
        }

        if( hasSecond ) {

            // Erases what the first circle left inside the scaled radius, which leaves a
            // transparent gap around the second image.
            canvas.drawCircle(secondCircleCenterX, centerY, clearRadius, clearPaint);

            canvas.drawCircle(secondCircleCenterX, centerY, ringRadius, secondPaint);

            canvas.drawCircle(secondCircleCenterX, centerY, scaledStrokeRadius, strokePaint);
            // Composites the layer back onto the canvas, with the cleared area left transparent.
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public final void reset() {
        // Scale returns to full size here, and start then builds a fresh sequence.
        this.scale = 1.0f;
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    @Override
    public final void start(PreviewView previewView, Bitmap bitmap, long duration) {
        reset();
        // Shrink comes first and grow second, and each half gets duration/2, so the whole sequence
        // spans about the requested duration.
        ValueAnimator scaleOutAnimator = createAnimator(duration, this, previewView, false);
        ValueAnimator scaleInAnimator = createAnimator(duration, this, previewView, true);

        this.animatorSet = new AnimatorSet();

        this.animatorSet.playSequentially(scaleOutAnimator,scaleInAnimator);

        // The bitmap listener is attached to the shrink half only, so its callbacks come from that
        // half, which ends before the grow half starts.
        scaleOutAnimator . addListener (new BitmapAnimatorListener(bitmap, this,5));
        AnimatorSet animatorSet2 = this.animatorSet;

        if (animatorSet2 != null) {

            animatorSet2.start();
        }
    }
}
