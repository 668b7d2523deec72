/*
 * An image view that, while muted, cuts a circular hole in its bottom corner on the end side and
 * draws a mute icon inside it. draw saves a layer, draws normal content, erases a circle through
 * circlePaint with DST_OUT, clears the xfermode, draws the icon, then restores. The icon is a
 * lazily built mic-muted drawable when useNewMute is set, falling back to the em9 bitmap, which is
 * shared through a weak reference while DesignManager.typefaceReady holds and decoded per view
 * otherwise. setMuted flips the flag and redraws; with useNewMute it may toast and always reports
 * a mute event.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.bytedance.android.livesdk.livesetting.LiveUserInfoMuteUIAudienceToastOpt;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;

public class MuteIconView extends BaseImageView {

    /**
     * Weak so the bitmap can be collected; drawMuteIcon decodes it again when cleared.
     */
    public static WeakReference<Bitmap> sharedIconRef = new WeakReference<>(null);

    /**
     * Seven dp, used as the circle's inset from the edges and the icon's offset above the bottom.
     */
    public final int iconPadding;

    public final Paint circlePaint;

    public boolean isMuted;

    public final PorterDuffXfermode clearXfermode;

    public boolean useNewMute;

    public boolean isAnchor;

    /**
     * Added to iconPadding for the circle radius, so the hole is one dp wider than the inset.
     */
    public final int borderWidth;

    /**
     * Decoded per view only when the shared weak-reference path is off; null otherwise.
     */
    public final Bitmap fallbackIcon;

    public Drawable iconDrawable;

    public MuteIconView(Context context) {
        super(context);
        this.iconPadding = (int) DisplayUtils3.dpToPx(7.0F);
        this.borderWidth = (int) DisplayUtils3.dpToPx(1.0F);
        this.isMuted = false;
        this.circlePaint = new Paint();
        this.clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        this.fallbackIcon = DesignManager.typefaceReady ? null : BitmapFactory.decodeResource(getResources(), R.drawable.em9);
        this.iconDrawable = null;
    }

    public MuteIconView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.iconPadding = (int) DisplayUtils3.dpToPx(7.0F);
        this.borderWidth = (int) DisplayUtils3.dpToPx(1.0F);
        this.isMuted = false;
        this.circlePaint = new Paint();
        this.clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        this.fallbackIcon = DesignManager.typefaceReady ? null : BitmapFactory.decodeResource(getResources(), R.drawable.em9);
        this.iconDrawable = null;
    }

    /**
     * circleX is the hole's center x and f the icon's left x. With padding 14px, border 2px and
     * height 80, the circle is centered at y 66 with radius 16 and the icon top is 52.
     */
    public final void drawMuteIcon(float circleX, float f, Canvas canvas) {
        int i2 = getHeight();
        int iconPadding = this.iconPadding;
        canvas.drawCircle(circleX, i2 - iconPadding, iconPadding + borderWidth, circlePaint);
        // Cleared after the circle so the icon paints normally instead of erasing.
        circlePaint.setXfermode(null);
        if (useNewMute) {
            // Built once on first need; if the factory returns null, the bitmap path below is used
            // and creation is retried on the next draw.
            if (iconDrawable == null) {
                iconDrawable = MicMutedIconFactory.createMicMutedIcon(getContext());
            }
            if (iconDrawable != null) {
                iconDrawable.setBounds((int) f, getHeight() - iconPadding * 2, (int) f + iconDrawable.getIntrinsicWidth(), (getHeight() - iconPadding * 2) + iconDrawable.getIntrinsicHeight());
                iconDrawable.draw(canvas);
                return;
            }
        }
        Bitmap bitmap;
        if (DesignManager.typefaceReady) {
            // Decodes again when the reference was cleared or the bitmap recycled.
            if (sharedIconRef.get() == null || sharedIconRef.get().isRecycled()) {
                sharedIconRef = new WeakReference<>(BitmapFactory.decodeResource(getResources(), R.drawable.em9));
            }
            bitmap = sharedIconRef.get();
        } else {
            bitmap = fallbackIcon;
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, f, getHeight() - iconPadding * 2, circlePaint);
        }
    }

    public final void setMuted(boolean z, boolean showToast) {
        isMuted = z;
        // Anti-aliasing is enabled only here, so the hole edge is smooth from the first setMuted
        // call on.
        circlePaint.setAntiAlias(true);
        invalidate();
        if (useNewMute) {
            // Toast only for a non-anchor, with the audience toast setting on, when the caller
            // asks and the view is being muted.
            if (!isAnchor && LiveUserInfoMuteUIAudienceToastOpt.enable() && showToast && z) {
                ToastUtils.show(R.string.wmv);
            }
            // Reported on every call while useNewMute is set, whether muting or unmuting.
            EventLogBuilder putValue = LiveEventFactory.createEvent("livesdk_live_audience_mute_mic");
            putValue.setChannelGlobals();
            putValue.putValue(z, "is_mute");
            putValue.report();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        if (isMuted) {
            LayerUtils.saveLayer(getWidth(), getHeight(), canvas, circlePaint);
            super.draw(canvas);
            circlePaint.setXfermode(clearXfermode);
            // RTL places the hole at the left: center x = padding, icon left 0; LTR uses center
            // width − padding and icon left width − 2 × padding.
            if (DisplayUtils3.isRtl()) {
                drawMuteIcon(iconPadding, 0.0F, canvas);
            } else {
                drawMuteIcon(getWidth() - iconPadding, getWidth() - (iconPadding * 2), canvas);
            }
            canvas.restore();
            return;
        }
        super.draw(canvas);
    }

    public Boolean getMuteIconVisible() {
        return isMuted;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.clean(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    public void setAnchor(boolean isAnchor) {
        this.isAnchor = isAnchor;
    }

    public void setUseNewMute(boolean useNewMute) {
        this.useNewMute = useNewMute;
    }
}
