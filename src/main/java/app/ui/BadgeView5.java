/*
 * Draws a badge made of an optional background bitmap (large mode only), a centred icon and a
 * short count at the bottom right. onAttachedToWindow lazily creates the bitmaps, paint and clip
 * path, onDetachedFromWindow drops them, and onDraw reuses them, skipping any step whose object is
 * null. When the count is positive, the icon is clipped away from a corner sized to the text so
 * the number does not overlap it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bytedance.android.livesdk.livesetting.other.LiveToolbarUIConfig;
import com.ss.android.ugc.tiktok.lite.R;

public final class BadgeView5 extends BaseView {
    public Bitmap backgroundBitmap;
    public Bitmap iconBitmap;
    /**
     * Large mode adds the background, uses a 20dp band instead of 14dp, pads the text and lowers
     * the icon and text alpha.
     */
    public boolean large = true;
    public Path clipPath;
    /**
     * Cached size, refreshed from getWidth and getHeight in onDraw only while either value is not
     * positive.
     */
    public int viewHeight;
    public Paint paint;
    public int count;
    public int viewWidth;
    public final int fontWeight = 500;
    public final int textStyle = 11;

    public BadgeView5(Context context, boolean isLarge) {
        super(context);
        large = isLarge;
    }

    @Override
    // X.BaseView
    public final void setCount(Integer value) {
        if (value != null) {
            value.intValue();
            count = value.intValue();
        }
        invalidate();
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        Drawable loaded;
        super.onAttachedToWindow();
        // Built only for large badges and only when no bitmap is held yet; the config flag picks
        // either a generated oval or a packaged drawable.
        if (backgroundBitmap == null && large) {
            if (LiveToolbarUIConfig.optimizeBackground()) {
                loaded = OvalDrawableFactory.createOvalDrawable(getContext());
            } else {
                loaded = DrawableUtils2.loadDrawable(getContext(), R.drawable.e_o);
            }
            if (loaded == null) {
                backgroundBitmap = null;
            } else if (loaded instanceof BitmapDrawable) {
                backgroundBitmap = ((BitmapDrawable) loaded).getBitmap();
            } else {
                // Render non-bitmap drawables into a bitmap of the toolbar size
                int width = (int) ResourceUtils4.toPixels(ConstraintSizeHelper.getWidthSize(ResourceUtils4.isPortrait(), false));
                int height = (int) ResourceUtils4.toPixels(ConstraintSizeHelper.getHeightSize(ResourceUtils4.isPortrait(), false));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas bitmapCanvas = new Canvas(bitmap);
                loaded.setBounds(0, 0, width, height);
                loaded.draw(bitmapCanvas);
                backgroundBitmap = bitmap;
            }
        }
        // Created only when missing, so a reattach rebuilds what detach cleared.
        if (iconBitmap == null) {
            iconBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.err);
        }
        if (paint == null) {
            paint = new Paint(1);
        }
        if (clipPath == null) {
            clipPath = new Path();
        }
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // onDraw checks these for null before use, so a draw between detach and reattach skips
        // those steps.
        paint = null;
        clipPath = null;
        backgroundBitmap = null;
        iconBitmap = null;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint mPaint = paint;
        if (mPaint != null) {
            // Clears the alpha, text size and style left over from the previous frame.
            mPaint.reset();
        }
        if (viewWidth <= 0 || viewHeight <= 0) {
            viewWidth = getWidth();
            viewHeight = getHeight();
        }
        float countWidth = 0.0f;
        // The offscreen layer holds the clip, which restoreToCount later removes before the text
        // is drawn.
        int spaceID = canvas.saveLayer(0.0f, 0.0f, viewWidth, viewHeight, null, 31);
        if (large && backgroundBitmap != null) {
            canvas.drawBitmap(backgroundBitmap, 0.0f, 0.0f, paint);
        }
        Paint mPaint2 = paint;
        if (mPaint2 != null) {
            mPaint2.setColor(-1);
        }
        Paint mPaint3 = paint;
        if (mPaint3 != null) {
            mPaint3.setStyle(Paint.Style.FILL);
        }
        String displayCount = NumberFormatter2.formatCountShort(count);
        Paint mPaint4 = paint;

        // Text is styled and measured only when there is text and a paint; otherwise countWidth
        // stays 0.
        if (!(displayCount == null || displayCount.length() == 0 || mPaint4 == null)) {
            SpanUtils.applyPaintStyle(getContext(), mPaint4, textStyle, fontWeight);
            mPaint4.setTextSize(ScreenUtils10.dpToPx(9.0f, getContext()));
            countWidth = mPaint4.measureText(displayCount, 0, displayCount.length());
        }
        float backgroundLeft = viewWidth - ((int) countWidth);
        float badgeRight;
        if (large) {
            badgeRight = ScreenUtils10.dpToPx(20.0f, getContext());
        } else {
            badgeRight = ScreenUtils10.dpToPx(14.0f, getContext());
        }
        float leftToBadge = ScreenUtils10.dpToPx(1.0f, getContext());
        float leftToText;
        if (large) {
            // Padding depends on how many digits the raw count has: 5 gets 6dp, while 1500 (shown
            // as a K value) gets 3dp.
            if (String.valueOf(count).length() == 1) {
                leftToText = ScreenUtils10.dpToPx(6.0f, getContext());
            } else {
                leftToText = ScreenUtils10.dpToPx(3.0f, getContext());
            }
        } else {
            leftToText = 0.0f;
        }
        // The path covers the whole view except the rectangle from x = backgroundLeft - 1dp -
        // leftToText to the right edge and from y = badgeRight to the bottom, so the icon is
        // hidden where the count goes.
        if (count > 0) {
            Path mClipPath = clipPath;
            if (mClipPath != null) {
                mClipPath.reset();
            }
            Path mClipPath2 = clipPath;
            if (mClipPath2 != null) {
                mClipPath2.moveTo(0.0f, 0.0f);
                mClipPath2.lineTo(viewWidth, 0.0f);
                mClipPath2.lineTo(viewWidth, badgeRight);
                mClipPath2.lineTo(backgroundLeft - leftToBadge - leftToText, badgeRight);
                mClipPath2.lineTo(backgroundLeft - leftToBadge - leftToText, viewHeight);
                mClipPath2.lineTo(0.0f, viewHeight);
                mClipPath2.lineTo(0.0f, 0.0f);
            }
            Path mClipPath3 = clipPath;
            if (mClipPath3 != null) {
                canvas.clipPath(mClipPath3);
            }
        }
        Bitmap mIconBitmap = iconBitmap;
        if (mIconBitmap != null) {
            // Large badges draw the icon at alpha 178 of 255, about 70% opacity.
            if (large) {
                Paint mPaint7 = paint;
                if (mPaint7 != null) {
                    mPaint7.setAlpha(178);
                }
            }
            canvas.drawBitmap(mIconBitmap, (viewWidth - mIconBitmap.getWidth()) / 2.0f, (viewHeight - mIconBitmap.getHeight()) / 2.0f, paint);
        }
        canvas.restoreToCount(spaceID);
        Paint mPaint8 = paint;
        Paint.FontMetricsInt fontMetricsInt = mPaint8 != null ? mPaint8.getFontMetricsInt() : null;
        // Ascent is negative, so descent minus ascent gives the full text height; the height is 0
        // when there is no paint.
        float countHeight = fontMetricsInt != null ? fontMetricsInt.descent - fontMetricsInt.ascent : 0.0f;
        // The baseline sits 1dp above badgeRight plus that height, which places the text inside
        // the cut-out.
        float countY = badgeRight - ScreenUtils10.dpToPx(1.0f, getContext());
        float textOffset = 0.0f;
        // Nothing is drawn for counts of zero or below; small badges shift the text 0.5dp right,
        // and large ones draw it at alpha 191.
        if (count > 0) {
            if (large) {
                Paint mPaint10 = paint;
                if (mPaint10 != null) {
                    mPaint10.setAlpha(191);
                }
            }
            if (!large) {
                textOffset = ScreenUtils10.dpToPx(0.5f, getContext());
            }
            Paint mPaint11 = paint;
            if (mPaint11 != null) {
                canvas.drawText(displayCount, (backgroundLeft - leftToText) + textOffset, countY + countHeight, mPaint11);
            }
        }
    }
}
