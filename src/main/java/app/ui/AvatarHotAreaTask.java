/*
 * Runnable that widens the avatar's touch area to match a hot-area view. It first turns off group
 * clicking on the avatar, then reads a base size from ViewScaleConfig and sets the avatar width to
 * the hot-area width plus that size. It returns early when the hot-area view, its layout params or
 * a usable width is missing, or when the avatar already has the target width. Throwables accepted
 * by ExceptionFilter are swallowed.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * Task for extending avatar hot area asynchronously.
 */
public final class AvatarHotAreaTask implements Runnable {

    public final AvatarViewHolder4 avatarHolder;

    public AvatarHotAreaTask(AvatarViewHolder4 avatarHolder) {
        this.avatarHolder = avatarHolder;
    }

    @Override
    public void run() {
        TraceLogger.begin("AvatarViewScaleHelper@d879.extendHotArea$1");
        try {
            extendAvatarHotArea();
        } catch (Throwable e) {
            // A throwable that ExceptionFilter.shouldSwallow rejects is rethrown; one it accepts
            // is dropped.
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("AvatarViewScaleHelper@d879.extendHotArea$1");
    }

    /**
     * Extend avatar hot area to cover wider touch region.
     * Sets the avatar view width to the hot area width plus the configured extra size.
     */
    public void extendAvatarHotArea() {
        AvatarViewHolder4 holder = this.avatarHolder;

        View view = holder.avatarView;
        // Group clicking is switched off before any early return, so it happens even when no
        // resize follows.
        GroupClickable group = view instanceof GroupClickable ? (GroupClickable) view : null;
        if (group != null) {
            group.setGroupClickable(false);
        }

        int baseSize = ViewScaleConfig.getBaseSize();

        View hotAreaView = holder.hotAreaView;
        if (hotAreaView == null) {
            return;
        }

        ViewGroup.LayoutParams hotParams = hotAreaView.getLayoutParams();
        if (hotParams == null) {
            return;
        }
        int hotWidth = hotParams.width;

        boolean hasHotWidth;
        // Resizing needs a positive fixed hot-area width and a base size of 0 or more;
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) widths fail the check.
        if (hotWidth > 0 && baseSize > -1) {
            hasHotWidth = true;
        } else {
            hasHotWidth = false;
        }

        if (!hasHotWidth) {
            return;
        }

        // The base size goes through DpConverter2.toDp and then DimensionUtils2.toPx; if that
        // gives 24 and the hot width is 120, the avatar target width is 144.
        int px = DimensionUtils2.toPx(DpConverter2.toDp(baseSize));
        int avatarWidth = hotWidth + px;

        View avatarView = holder.avatarView;
        if (avatarView != null) {
            ViewGroup.LayoutParams currentParams = avatarView.getLayoutParams();
            if (currentParams != null) {
                int currentWidth = currentParams.width;
                // The width is left untouched when it already equals the target, so repeated runs
                // set nothing new.
                if (currentWidth == avatarWidth) {
                    return;
                }
            }
        }

        View avatarView2 = holder.avatarView;
        if (avatarView2 != null) {
            DarkModeChecker2.setViewWidth(avatarView2, avatarWidth);
        }
    }
}
