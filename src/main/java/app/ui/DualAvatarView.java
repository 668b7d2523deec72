/*
 * Lays out two avatars side by side in a frame, with the second overlapping the first and the
 * first given a cutout that leaves a gap around the second. setSizeDp is the one place that sizes
 * both avatars, places the second by margin and lines up the first one's cutout with it. The
 * overlap and gap can be changed afterwards; changing the overlap reruns the whole layout.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class DualAvatarView extends FrameLayout {

    public final void setSize(int size) {
        setSizeDp(size);
    }

    private final void setSizeDp(int sizeDp) {
        this.sizeDp = sizeDp;
        this.primaryAvatar.setSize(sizeDp);
        this.secondaryAvatar.setSize(this.sizeDp);
        // The rounding matches AvatarView's own, so the primary's sizePx equals avatarSizePx.
        int avatarSizePx = DimensionUtils.roundToInt(DpConverter.dpToPx(this.sizeDp));
        LayoutParams primaryParams = (LayoutParams) this.primaryAvatar.getLayoutParams();
        primaryParams.width = avatarSizePx;
        primaryParams.height = avatarSizePx;
        ViewAttachTracker.track(this.primaryAvatar);
        this.primaryAvatar.setLayoutParams(primaryParams);
        LayoutParams secondaryParams = (LayoutParams) this.secondaryAvatar.getLayoutParams();
        secondaryParams.width = avatarSizePx;
        secondaryParams.height = avatarSizePx;
        // The start margin and the cutout offset share one value, so the cutout lines up with the
        // second avatar: with 100px avatars and an 8px overlap, the second starts at 92 and is
        // centred at 142, and the cutout centre is 50 plus 92.
        secondaryParams.setMarginStart(avatarSizePx - this.overlapPx);
        ViewUtils.applyLayoutParams(this.secondaryAvatar, secondaryParams);
        AvatarGapCutoutView cutoutView = this.primaryAvatar;
        cutoutView.setCutoutOffset((float)(avatarSizePx - this.overlapPx));
        cutoutView.setGapSize((float)this.gapPx);
        // The view is laid out again after both children change.
        requestLayout();
    }

    public final void setOverlapPx(int overlapPx) {
        this.overlapPx = overlapPx;
        // Reruns the full sizing so the margin and cutout offset follow the new overlap.
        setSizeDp(this.sizeDp);
    }

    public final void setGapPx(int gapPx) {
        this.gapPx = gapPx;
        // Only the primary's gap is updated, with no margin change and no layout request.
        this.primaryAvatar.setGapSize((float)gapPx);
    }

    public DualAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        final Context ctx = context;
        this.primaryAvatar = new AvatarGapCutoutView(ctx, null, R.attr.wr);
        this.secondaryAvatar = new AvatarView(ctx, null, R.attr.wr);
        // The 4dp overlap and 2dp gap are set before any setSizeDp call reads them.
        this.overlapPx = DimensionUtils.roundToInt(DpConverter.dpToPx(4));
        this.gapPx = DimensionUtils.roundToInt(DpConverter.dpToPx(2));
        this.sizeDp = 72;
        int px = DimensionUtils.roundToInt(DpConverter.dpToPx(20));
        // The 20dp size is temporary, because setSizeDp below replaces both children's layout
        // params; 8388627 is Gravity.START combined with CENTER_VERTICAL.
        LayoutParams primaryParams = new LayoutParams(px, px);
        primaryParams.gravity = 8388627;
        addView(this.primaryAvatar, primaryParams);
        LayoutParams secondaryParams = new LayoutParams(px, px);
        secondaryParams.gravity = 8388627;
        secondaryParams.setMarginStart(px - this.overlapPx);
        addView(this.secondaryAvatar, secondaryParams);
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.PoiDualAvatarView, 0, 0);
        // The size defaults to 72 when the attribute is missing.
        setSizeDp(a.getInt(R$styleable.PoiDualAvatarView_poi_dualAvatarSize, 72));
        a.recycle();
    }

    public final AvatarGapCutoutView primaryAvatar;
    public final AvatarView secondaryAvatar;
    public int overlapPx;
    public int gapPx;
    public int sizeDp;
}
