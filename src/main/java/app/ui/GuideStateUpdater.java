/*
 * Three static view helpers with no shared state, callable in any order. One renders a measured
 * text view into a bitmap. One shifts an avatar so its center lands on another view's center on
 * screen. One sets a top container's minimum width based on room mode, theme and a setting.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.microom.IMicRoomService;
import com.bytedance.android.live.programmedlive.IProgrammedLiveService;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveFollowBigWordModeOptEnableSetting;
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;

public final class GuideStateUpdater {
    public static final int DEFAULT_OFFSET = 0;

    /**
     * The view must already be measured, because the bitmap takes its measured width and height
     * and Bitmap.createBitmap rejects a zero size.
     */
    public static final Bitmap captureBitmap(Context context, ScalableTextView textView) {
        Bitmap createBitmap = Bitmap.createBitmap(textView.getMeasuredWidth(),
                textView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Resources resources = context.getResources();
        createBitmap.setDensity(resources.getDisplayMetrics().densityDpi);
        // Only a nonzero drawing-cache background color is painted in; otherwise the new bitmap
        // stays transparent.
        if (textView.getDrawingCacheBackgroundColor() != 0) {
            createBitmap.eraseColor(textView.getDrawingCacheBackgroundColor());
        }
        Canvas canvas = new Canvas(createBitmap);
        // Translating by the negative scroll offsets places the currently scrolled-to region at
        // the bitmap's origin.
        canvas.translate(-((float) textView.getScrollX()), -((float) textView.getScrollY()));
        ViewDrawer.draw(canvas, textView);
        return createBitmap;
    }

    // Moves avatarView so that its center lies on the center of view.
    public static final void alignCenterTo(AvatarView avatarView, View view) {
        if (avatarView != null && view != null) {
            int[] targetLocation = new int[2];
            view.getLocationOnScreen(targetLocation);
            // (size + 1) / 2 rounds half of an odd size up. For example, width 101 gives an offset
            // of 51.
            int[] targetCenter = {targetLocation[0] + ((view.getWidth() + 1) / 2), targetLocation[1] + ((view.getHeight() + 1) / 2)};
            int[] avatarLocation = new int[2];
            avatarView.getLocationOnScreen(avatarLocation);
            int[] avatarCenter = {avatarLocation[0] + ((avatarView.getWidth() + 1) / 2), avatarLocation[1] + ((avatarView.getHeight() + 1) / 2)};
            // Screen positions are compared, so the views need not share a parent. For example,
            // translation 30, target center 200 and avatar center 150 give 80.
            CommonExtensions.setTranslationX(avatarView, (avatarView.getTranslationX() + ((float) targetCenter[0])) - ((float) avatarCenter[0]));
            CommonExtensions.setTranslationY(avatarView, (avatarView.getTranslationY() + ((float) targetCenter[1])) - ((float) avatarCenter[1]));
            avatarView.requestLayout();
        }
    }

    /**
     * Nothing changes for a guest change, a programmed live room, a mic room, or a null container.
     * Mini mode sets the minimum width to 0 regardless of theme. Normal mode applies
     * LiveRoomUserInfoWidget.MIN_WIDTH unless the default theme is active and the big-word setting
     * is enabled.
     */
    public static final void applyMinimumWidth(boolean isGuestChange, boolean isMiniMode, ViewGroup topContainer) {
        if (!isGuestChange) {
            if (!ServiceLocator.getService(IProgrammedLiveService.class).isProgrammedLiveRoom()
                    && !ServiceLocator.getService(IMicRoomService.class).isMicRoomEnabled()) {
                if (!isMiniMode) {
                    if (!StaticInstanceHolder.instance.isDefaultTheme() || !LiveFollowBigWordModeOptEnableSetting.INSTANCE.enable()) {
                        if (topContainer != null) {
                            // The dimension from DisplayUtils.getDimension is truncated to int.
                            topContainer.setMinimumWidth((int) DisplayUtils.getDimension(LiveRoomUserInfoWidget.MIN_WIDTH));
                        }
                    } else {
                        return;
                    }
                } else if (topContainer != null) {
                    topContainer.setMinimumWidth(0);
                }
            }
        }
    }
}
