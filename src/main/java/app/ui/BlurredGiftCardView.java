/*
 * Shows a card whose background is a blurred, fading slice of a larger bitmap, cut from where an
 * anchor view sits on screen. Before updateBlurredBackground runs, sourceBitmap must be set, along
 * with sourceWidth and sourceHeight, the size in view pixels of the area that bitmap depicts. The
 * method maps the anchor's root-relative bounds into bitmap pixels, then crops, blurs and fades
 * the alpha downwards, and hands the result to blurredImageView. A successful crop recycles and
 * clears the source, so each source yields at most one background. releaseBitmaps, run by dismiss
 * and on detach, frees both bitmaps and zeroes the sizes.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import clickwrap.ClickListenerWrapper;

import app.ui.click3.TrackingClickListener;

public final class BlurredGiftCardView extends LinearLayout {

    public final FrameLayout contentContainer;
    public final TuxTextView textView;
    public final FrameLayout clipContainer;
    public final FrameLayout anchorView;

    public final ImageView blurredImageView;
    /**
     * Bitmap to crop from. updateBlurredBackground recycles and nulls it after a successful crop,
     * and releaseBitmaps does the same.
     */
    public Bitmap sourceBitmap;

    /**
     * Size, in the same pixels as the anchor's window position, of the area sourceBitmap depicts.
     * If either is zero or less, updateBlurredBackground does nothing.
     */
    public int sourceWidth;
    public int sourceHeight;
    /**
     * The faded bitmap that blurredImageView currently shows. This view owns it and recycles it
     * when it is replaced or released.
     */
    public Bitmap blurredBitmap;

    public static final int INITIAL_STATE = 0;

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees both bitmaps once the view leaves the window, so they are not kept past the view's
        // lifetime.
        releaseBitmaps();
    }

    public final void updateBlurredBackground() {
        Bitmap source = sourceBitmap;

        // With no source there is nothing to crop, which is also the case after an earlier call
        // has used it up.
        if (source == null) {
            return;
        } else {
            int sourceWidth = this.sourceWidth;
            int sourceHeight = this.sourceHeight;

            // These sizes are divisors in the long scaling below, where zero would throw an
            // ArithmeticException.
            if (sourceWidth <= 0 || sourceHeight <= 0) {
                return;
            } else {
                int bitmapWidth = source.getWidth();
                int bitmapHeight = source.getHeight();
                int[] anchorLocation = new int[2];
                int[] rootLocation = new int[2];

                anchorView.getLocationInWindow(anchorLocation);
                getRootView().getLocationInWindow(rootLocation);

                // Anchor position relative to the root view, the coordinate space that sourceWidth
                // and sourceHeight describe.
                int rawAnchorX = anchorLocation[0] - rootLocation[0];
                int rawAnchorY = anchorLocation[1] - rootLocation[1];
                int anchorWidth = anchorView.getWidth();
                int anchorHeight = anchorView.getHeight();

                // An anchor that is not yet laid out has zero size, and the method then returns
                // without changing anything.
                if (anchorWidth > 0 && anchorHeight > 0) {
                    // Scales view pixels to bitmap pixels in long arithmetic so the product cannot
                    // overflow int. Example: a 540x960 bitmap with a 1080x1920 source and an
                    // 800x200 anchor at (100, 400) gives anchorX 50 and anchorY 200, each kept
                    // inside the bitmap.
                    int anchorX = MathUtils4.clamp((int) ((long) rawAnchorX * (long) bitmapWidth / (long) sourceWidth), 0, Math.max(0, bitmapWidth - 1));
                    int anchorY = MathUtils4.clamp((int) ((long) rawAnchorY * (long) bitmapHeight / (long) sourceHeight), 0, Math.max(0, bitmapHeight - 1));
                    // 800*540/1080 = 400, kept between 1 and the pixels left to the right of
                    // anchorX. Because anchorX is at most bitmapWidth - 1, that upper bound is at
                    // least 1.
                    int cropWidth = MathUtils4.clamp((int) ((long) anchorWidth * (long) bitmapWidth / (long) sourceWidth), 1, bitmapWidth - anchorX);
                    int scaledAnchorHeight = (int) ((long) anchorHeight * (long) bitmapHeight / (long) sourceHeight);
                    int baseCropHeight = MathUtils4.clamp(scaledAnchorHeight, 1, bitmapHeight - anchorY);
                    // The crop takes 1.5 times the anchor height (100 becomes 150 in the example),
                    // capped by the rows left. Only the first baseCropHeight rows are kept after
                    // blurring, so the extra rows give the blur real pixels below the kept edge.
                    int cropHeight = MathUtils4.clamp((int) ((float) baseCropHeight * 1.5F), baseCropHeight, bitmapHeight - anchorY);
                    Bitmap croppedBitmap;
                    // A failed or null crop returns before the source is recycled, so a later call
                    // can try again with the same source.
                    try {
                        croppedBitmap = Bitmap.createBitmap(source, anchorX, anchorY, cropWidth, cropHeight);
                        if (croppedBitmap == null) {
                            return;
                        }
                    } catch (Exception e) {
                        return;
                    }
                    // Each recycle in this class is followed by recordBitmapRecyclePoint on the
                    // same bitmap. Nulling the field makes later calls return early until a new
                    // source is set.
                    source.recycle();
                    BitmapCrashChecker.recordBitmapRecyclePoint(source);
                    sourceBitmap = null;

                    // BlurUtils.blur gets a mutable ARGB_8888 copy, so the crop stays intact for
                    // the fallback path.
                    Bitmap blurInput = croppedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    Bitmap blurred;
                    blur: {
                        if (blurInput != null) {
                            try {
                                blurred = BlurUtils.blur(10, blurInput);
                                if (blurred != null) {
                                    // The input is recycled only if blur returned a different
                                    // bitmap. If it blurred in place, recycling would destroy the
                                    // result.
                                    if (blurred != blurInput && !blurInput.isRecycled()) {
                                        blurInput.recycle();
                                        BitmapCrashChecker.recordBitmapRecyclePoint(blurInput);
                                    }
                                    // A non-null result skips the software fallback below.
                                    break blur;
                                }
                                // A null result, like an exception, recycles the input and drops
                                // through to the fallback.
                                if (!blurInput.isRecycled()) {
                                    blurInput.recycle();
                                    BitmapCrashChecker.recordBitmapRecyclePoint(blurInput);
                                }
                            } catch (Exception e) {
                                if (!blurInput.isRecycled()) {
                                    blurInput.recycle();
                                    BitmapCrashChecker.recordBitmapRecyclePoint(blurInput);
                                }
                            }
                        }
                        // Fallback: three passes of a software box blur whose radius shrinks towards the bottom rows
                        blurred = croppedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        // If even this copy fails there is nothing to show, so the crop is freed
                        // and the method returns.
                        if (blurred == null) {
                            croppedBitmap.recycle();
                            BitmapCrashChecker.recordBitmapRecyclePoint(croppedBitmap);
                            return;
                        }
                        int blurWidth = blurred.getWidth();
                        int blurHeight = blurred.getHeight();
                        if (blurWidth > 0 && blurHeight > 0) {
                            // pixels holds the image and buffer holds the horizontal result. Each
                            // pass reads one array and writes the other, so after every full pass
                            // pixels holds the latest image.
                            int pixelCount = blurWidth * blurHeight;
                            int[] pixels = new int[pixelCount];
                            int[] buffer = new int[pixelCount];
                            blurred.getPixels(pixels, 0, blurWidth, 0, 0, blurWidth, blurHeight);
                            int lastRow = blurHeight - 1;
                            int rowSpan;
                            // A one-row bitmap has lastRow 0. Using 1 instead avoids dividing by
                            // zero below and gives that row a radius of 10.
                            if (lastRow < 1) {
                                rowSpan = 1;
                            } else {
                                rowSpan = lastRow;
                            }
                            // The filter repeats three times, each round a horizontal pass
                            // followed by a vertical one.
                            int pass = 0;
                            do {
                                // Horizontal pass
                                int y = 0;
                                do {
                                    // The radius falls linearly from 10 on the first row to 0 on
                                    // the last. With 150 rows (rowSpan 149), row 0 gets 10, row 75
                                    // gets 740/149 = 4 and row 149 gets 0.
                                    int radius = (rowSpan - y) * 10 / rowSpan;
                                    if (radius != 0) {
                                        // Each output is the plain mean of 2r+1 samples, with x
                                        // positions past either edge clamped to the edge pixel.
                                        int kernelSize = radius * 2 + 1;
                                        int x = 0;
                                        do {
                                            int offset = -radius;
                                            int red;
                                            int green;
                                            int blue;
                                            if (offset <= radius) {
                                                red = 0;
                                                green = 0;
                                                blue = 0;
                                                while (true) {
                                                    int pixel = pixels[y * blurWidth + MathUtils4.clamp(x + offset, 0, blurWidth - 1)];
                                                    red += pixel >> 16 & 0xff;
                                                    green += pixel >> 8 & 0xff;
                                                    blue += pixel & 0xff;
                                                    if (offset == radius) {
                                                        break;
                                                    }
                                                    offset++;
                                                }
                                            } else {
                                                red = 0;
                                                green = 0;
                                                blue = 0;
                                            }
                                            // Averages red, green and blue separately and forces
                                            // alpha to fully opaque.
                                            buffer[y * blurWidth + x] = red / kernelSize << 16 | 0xff000000 | green / kernelSize << 8
                                                    | blue / kernelSize;
                                        } while (++x < blurWidth);
                                    } else {
                                        // Rows with radius 0 are copied unchanged, so the last row
                                        // keeps its sharp pixels.
                                        int rowStart = y * blurWidth;
                                        System.arraycopy(pixels, rowStart, buffer, rowStart, blurWidth);
                                    }
                                } while (++y < blurHeight);
                                // Vertical pass
                                int column = 0;
                                do {
                                    int row = 0;
                                    do {
                                        // Uses the same per-row radius as the horizontal pass, so
                                        // the vertical smoothing also fades out towards the
                                        // bottom.
                                        int radius = (rowSpan - row) * 10 / rowSpan;
                                        if (radius == 0) {
                                            int index = row * blurWidth + column;
                                            pixels[index] = buffer[index];
                                        } else {
                                            int kernelSize = radius * 2 + 1;
                                            int offset = -radius;
                                            int red;
                                            int green;
                                            int blue;
                                            if (offset <= radius) {
                                                red = 0;
                                                green = 0;
                                                blue = 0;
                                                while (true) {
                                                    // Rows above the first or below lastRow are clamped
                                                    // to the edge row.
                                                    int pixel = buffer[MathUtils4.clamp(row + offset, 0, lastRow) * blurWidth + column];
                                                    red += pixel >> 16 & 0xff;
                                                    green += pixel >> 8 & 0xff;
                                                    blue += pixel & 0xff;
                                                    if (offset == radius) {
                                                        break;
                                                    }
                                                    offset++;
                                                }
                                            } else {
                                                red = 0;
                                                green = 0;
                                                blue = 0;
                                            }
                                            pixels[row * blurWidth + column] = red / kernelSize << 16 | 0xff000000 | green / kernelSize << 8
                                                    | blue / kernelSize;
                                        }
                                    } while (++row < blurHeight);
                                } while (++column < blurWidth);
                            } while (++pass < 3);
                            blurred.setPixels(pixels, 0, blurWidth, 0, 0, blurWidth, blurHeight);
                        }
                    }
                    // The crop has fed whichever blur path ran and is freed here. blurred now
                    // holds the only image data.
                    croppedBitmap.recycle();
                    BitmapCrashChecker.recordBitmapRecyclePoint(croppedBitmap);

                    // Drops the extra rows taken for blur context and keeps baseCropHeight rows
                    // (100 of 150 in the example).
                    Bitmap topPart = Bitmap.createBitmap(blurred, 0, 0, blurred.getWidth(), baseCropHeight);
                    // A mutable copy is needed because setPixels writes into it below. The
                    // intermediate bitmaps are freed whether or not the copy succeeds.
                    Bitmap faded = topPart.copy(Bitmap.Config.ARGB_8888, true);
                    if (faded == null) {
                        topPart.recycle();
                        BitmapCrashChecker.recordBitmapRecyclePoint(topPart);
                        blurred.recycle();
                        BitmapCrashChecker.recordBitmapRecyclePoint(blurred);
                        return;
                    }
                    topPart.recycle();
                    BitmapCrashChecker.recordBitmapRecyclePoint(topPart);
                    blurred.recycle();
                    BitmapCrashChecker.recordBitmapRecyclePoint(blurred);

                    // Fade the alpha out towards the bottom along an ease-in-out curve
                    int fadeWidth = faded.getWidth();
                    int fadeHeight = faded.getHeight();
                    if (fadeWidth > 0 && fadeHeight > 0) {
                        int[] fadePixels = new int[fadeWidth * fadeHeight];
                        faded.getPixels(fadePixels, 0, fadeWidth, 0, 0, fadeWidth, fadeHeight);
                        // As in the blur, a one-row bitmap uses 1 here to avoid dividing by zero.
                        int fadeSpan = fadeHeight - 1;
                        if (fadeSpan < 1) {
                            fadeSpan = 1;
                        }
                        int row = 0;
                        do {
                            float progress = MathUtils4.clampFloat((float) row / fadeSpan, 0.0F, 1.0F);
                            float eased;
                            // Quadratic ease-in-out on progress p: 2p² up to the midpoint and 1 -
                            // 2(1-p)² after it, so the fade changes slowly at both ends.
                            if (progress <= 0.5F) {
                                float t = MathUtils4.clampFloat(progress / 0.5F, 0.0F, 1.0F);
                                eased = t * t * 0.5F;
                            } else {
                                float t = 1.0F - MathUtils4.clampFloat((progress - 0.5F) / 0.5F, 0.0F, 1.0F);
                                eased = (1.0F - t * t) * 0.5F + 0.5F;
                            }
                            // Row opacity falls from 230 to 0. At p = 0.25, eased is 0.125 and
                            // 230*0.875 = 201.25, which rounds to 201; the midpoint gives 115 and
                            // the last row gives 0.
                            int alpha = MathUtils4.clamp(DimensionUtils2.roundToInt(230 * (1.0F - eased)), 0, 230);
                            int rowStart = row * fadeWidth;
                            int x = 0;
                            do {
                                int index = rowStart + x;
                                int pixel = fadePixels[index];
                                // Scales each pixel's existing alpha by alpha/255 and keeps its
                                // colour. The >>> shift avoids sign extension, so an opaque pixel
                                // on the midpoint row ends with 255*115/255 = 115.
                                fadePixels[index] = pixel & 0xffffff | (pixel >>> 24) * alpha / 255 << 24;
                            } while (++x < fadeWidth);
                        } while (++row < fadeHeight);
                        faded.setPixels(fadePixels, 0, fadeWidth, 0, 0, fadeWidth, fadeHeight);
                    }
                    // The old background is recycled only once a replacement is ready. Any earlier
                    // return leaves it in place.
                    Bitmap previous = blurredBitmap;
                    if (previous != null) {
                        previous.recycle();
                        BitmapCrashChecker.recordBitmapRecyclePoint(previous);
                    }
                    blurredBitmap = faded;
                    blurredImageView.setImageBitmap(faded);
                } 
            }
        }
    }

    /**
     * Cancels any running animation on both animated views, frees the bitmaps and removes this
     * view from its parent. If there is no parent, the removal is skipped.
     */
    public final void dismiss() {
        Animation animation;
        animation = clipContainer.getAnimation();
        if (animation != null) {
            animation.cancel();
        }

        animation = textView.getAnimation();
        if (animation != null) {
            animation.cancel();
        }

        releaseBitmaps();
        if (getParent() != null) {
            ViewUtils5.removeFromParent(this, (ViewGroup) getParent());
        }
    }

    /**
     * Fades clipContainer in over 250 ms straight away. The text fades in and moves from 16 px
     * below up to its place over 400 ms, starting 150 ms in, so it overlaps the card's fade.
     */
    public final void playEnterAnimation() {
        View view = clipContainer;
        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setAnimationListener(new WidgetAnimationListener2(this, 4));
        fadeIn.setDuration(250L);
        fadeIn.setStartOffset(0L);
        view.startAnimation(fadeIn);

        View text = textView;
        AnimationSet textSet = new AnimationSet(true);

        Animation textFadeIn = new AlphaAnimation(0.0f, 1.0f);
        textFadeIn.setDuration(400L);
        textFadeIn.setStartOffset(150L);
        textSet.addAnimation(textFadeIn);

        Animation translate = new TranslateAnimation(0.0f, 0.0f, 16.0f, 0.0f);
        translate.setDuration(400L);
        translate.setStartOffset(150L);
        translate.setInterpolator(new TextEnterInterpolator());
        textSet.addAnimation(translate);

        textSet.setAnimationListener(new WidgetAnimationListener2(this, 5));
        text.startAnimation(textSet);
    }

    public final void releaseBitmaps() {
        // The image view drops the bitmap before it is recycled, so it is never asked to draw a
        // recycled one.
        blurredImageView.setImageBitmap(null);
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            BitmapCrashChecker.recordBitmapRecyclePoint(sourceBitmap);
        }
        sourceBitmap = null;

        Bitmap previous = blurredBitmap;
        if (previous != null) {
            previous.recycle();
            BitmapCrashChecker.recordBitmapRecyclePoint(previous);
        }
        blurredBitmap = null;
        // Zero sizes make updateBlurredBackground return early until new sizes are set.
        sourceWidth = 0;
        sourceHeight = 0;
    }

    /**
     * Inflates the layout into this view, looks up its children, and sets up the click listener
     * and the rounded clipping of clipContainer.
     */
    public BlurredGiftCardView(Context context) {
        super(context, null, 0);

        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.do2, this, true);

        textView = findViewById(R.id.yne);
        // 4 is the value of View.INVISIBLE. clipContainer gets the same value below.
        ViewUtils5.setViewVisibility(textView, 4);

        View.OnClickListener baseListener = ViewParentClickListener.INSTANCE;
        // The shared parent click listener is wrapped in ClickListenerWrapper only when
        // ClickListenerConfig.wrapEnabled is set, and is always wrapped in a
        // TrackingClickListener.
        View.OnClickListener wrappedListener = ClickListenerConfig.wrapEnabled ? new ClickListenerWrapper(baseListener) : baseListener;
        TrackingClickListener clickListener = new TrackingClickListener(wrappedListener);
        // When OfflineChecker reports offline, the view is also passed to ViewInjector before its
        // own listener is set.
        if (OfflineChecker.INSTANCE.isOffline()) {
            ViewInjector.INSTANCE.injectViewListener(this);
        }

        this.setOnClickListener(clickListener);
        clipContainer = findViewById(R.id.mr3);
        anchorView = findViewById(R.id.hno);
        contentContainer = findViewById(R.id.ejo);
        blurredImageView = findViewById(R.id.kuz);

        ViewUtils5.setVisibility(4, clipContainer);

        // 16 dp is converted to pixels and rounded to a whole pixel before it becomes the corner
        // radius.
        float cornerRadius = (float) DimensionUtils2.roundToInt(DpConverter2.dpToPx(16));

        clipContainer.setOutlineProvider(new RoundCornerOutlineProvider(cornerRadius, 5));
        // Clipping to the rounded outline crops clipContainer's children to the rounded corners.
        clipContainer.setClipToOutline(true);
        clipContainer.addOnLayoutChangeListener(new MultiLayoutChangeListener3(this, 5));

    }

}
