/*
 * Supplies one fixed bundled drawable as a tooltip icon. load looks it up by the resource id set
 * in the constructor and calls the target's success or failure callback at once, so cancel has no
 * work.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.ss.android.ugc.tiktok.lite.R;

public final class DrawableIconSource extends TooltipIconSource {
    public final int drawableRes;

    public DrawableIconSource() {
        drawableRes = R.drawable.ekw;
    }

    @Override
    public final IconKind getKind() {
        return IconKind.DRAWABLE;
    }

    @Override
    public final void load(LiveIconTarget liveIconTarget) {
        Drawable drawable = DisplayUtils3.getDrawableResource(drawableRes);
        // A failed lookup goes to onIconFailed, which hides the icon view but still marks the icon
        // as loaded.
        if (drawable != null) {
            liveIconTarget.onIconLoaded(drawable);
        } else {
            Throwable err = new Throwable();
            liveIconTarget.onIconFailed();
        }
    }

    @Override
    public final void cancel() {
    }
}
