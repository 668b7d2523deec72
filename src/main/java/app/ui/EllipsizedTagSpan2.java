/*
 * Draws a run of text as a filled, rounded tag that must fit within maxWidth. The constructor
 * derives maxWidth from the screen width minus profile-header limits, and two flags pick the
 * formula and a reserved width. getSize and draw both go through measureWidth, which rewrites text
 * and horizontalPadding in place, so any shrinking lasts and draw paints the shortened text.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.base.ProfileUserInfoManageBaseComponent;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;
import kotlin.text.u;

public final class EllipsizedTagSpan2 extends ReplacementSpan {
    public final int color;
    public final float cornerRadius;
    public final Context context;
    public float horizontalPadding;
    public final int maxWidth;
    public String text;
    public final float verticalOffset;

    // Shrinks padding, then strips a leading/trailing " +" and finally keeps only the first word until the tag fits.
    public final float measureWidth(Paint paint) {
        float width = paint.measureText(this.text) + (this.horizontalPadding * 2.0f);
        // Shrinking starts at exactly maxWidth, while the later checks need the width to go above
        // it.
        if (width >= this.maxWidth) {
            // Exact float comparison with the 6dp default, so padding drops to 2dp once and later
            // calls skip this step.
            if (this.horizontalPadding == DpConverter2.dpToPx((Number) 6)) {
                this.horizontalPadding = DpConverter2.dpToPx((Number) 2);
            }
            width = paint.measureText(this.text) + (this.horizontalPadding * 2.0f);
            if (width > ((float) this.maxWidth)) {
                if (u.LJJIII(this.text, "+ ", false)) {
                    // This branch drops the first two characters; the other drops the last two and
                    // needs a length above two, so the result is never empty.
                    this.text = this.text.substring(2);
                } else if (u.LJIILLIIL(this.text, " +", false) && this.text.length() > 2) {
                    String str = this.text;
                    this.text = str.substring(0, str.length() - 2);
                }
                width = paint.measureText(this.text) + (this.horizontalPadding * 2.0f);
            }
            if (width > ((float) this.maxWidth)) {
                // Takes element 0 of a0.LJJLI's result with a space separator and returns its
                // width without comparing it to maxWidth again, so the tag can still be wider than
                // maxWidth.
                this.text = (String) ListProtector.get(a0.LJJLI(this.text, new String[]{" "}, 0, 6), 0);
                return paint.measureText(this.text) + (this.horizontalPadding * 2.0f);
            }
        }
        return width;
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // The float width is truncated to int, and fontMetricsInt is left alone, so the span does
        // not change the line height.
        return (int) measureWidth(paint);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float measureWidth = measureWidth(paint);
        // The rectangle reaches verticalOffset (6dp) above top and below bottom, so the background
        // extends past the line box.
        RectF rectF = new RectF(x, ((float) top) - this.verticalOffset, x + measureWidth, ((float) bottom) + this.verticalOffset);
        Paint paint2 = new Paint();
        paint2.setStyle(Paint.Style.FILL);
        Integer resolveColor = ThemeAttrResolver2.resolveColor(R.attr.zc, this.context);
        // If the theme attribute does not resolve, the color is 0, a fully transparent background.
        paint2.setColor(resolveColor != null ? resolveColor.intValue() : 0);
        float f = this.cornerRadius;
        canvas.drawRoundRect(rectF, f, f, paint2);
        paint.setColor(this.color);
        canvas.drawText(this.text, x + this.horizontalPadding, (float) y, paint);
    }

    public EllipsizedTagSpan2(Context context2, int i, String str) {
        this.color = i;
        this.context = context2;
        this.horizontalPadding = DpConverter2.dpToPx((Number) 6);
        this.verticalOffset = DpConverter2.dpToPx((Number) 6);
        this.cornerRadius = DpConverter2.dpToPx((Number) 4);
        this.text = str;
        int dimen = FlagHolder70.isFlagC() ? DimensionUtils2.dimen(DpConverter2.dpToPx((Number) 84)) : DimensionUtils2.dimen(DpConverter2.dpToPx((Number) 96));
        if (FlagHolder70.isFlagB()) {
            int layoutType = ProfileUserInfoManageBaseComponent.layoutType;
            // Example: screen width 1080, text limit 10, padding 20, reserved width 252 and the
            // 44dp term at 132 give 1080 - 40 - 252 - 20 - 132 = 636.
            this.maxWidth = ((((ScreenUtils3.getWidth(context2) - (ProfileUserInfoLimits.getUserInfoTextLimit() * 4)) - dimen) - ProfileUserInfoLimits.getUserInfoPadding()) - DimensionUtils2.dimen(DpConverter2.dpToPx((Number) 44)));
        } else {
            int layoutType = ProfileUserInfoManageBaseComponent.layoutType;
            // This branch ignores the flag-chosen reserved width; it subtracts text limit, padding
            // and 30dp twice, then 44dp.
            this.maxWidth = (ScreenUtils3.getWidth(context2) - (((ProfileUserInfoLimits.getUserInfoTextLimit() + ProfileUserInfoLimits.getUserInfoPadding()) + DimensionUtils2.dimen(DpConverter2.dpToPx((Number) 30))) * 2)) - DimensionUtils2.dimen(DpConverter2.dpToPx((Number) 44));
        }
    }
}
