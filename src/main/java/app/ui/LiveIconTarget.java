/*
 * Receives the outcome of a tooltip icon load and applies it to both the icon view and the tooltip
 * spec. On success it may retint theme-attribute icons and round the drawable, then records the
 * icon sizes and marks the icon loaded. On failure it hides the view instead. Either way, a
 * waiting layout callback is told to show the tooltip.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class LiveIconTarget implements TooltipIconTarget {
    public final IconTooltipSpec tooltip;
    public final LiveIconView iconView;

    @Override
    public final void onIconLoaded(Drawable drawable) {
        // Retinting applies only to ATTR icons and uses a color resolved against the
        // alternate-themed context.
        if (tooltip.tintEnabled) {
            TooltipIconSource i = tooltip.iconSource;
            if ((i != null ? i.getKind() : null) == IconKind.ATTR) {
                Context context_wrapped = LiveThemeUtils.wrapWithAltTheme(tooltip.context);

                drawable.setTint(ThemeAttributeResolver.resolveThemeColor(R.attr.esf, context_wrapped));
            }
        }
        if (!tooltip.roundIcon) {
            iconView.setIcon(drawable);
        } else {
            // Rounding goes through a bitmap made from the drawable, which is wrapped in a rounded
            // icon drawable before it is set.
            Bitmap b = BitmapUtils4.drawableToBitmap(drawable);
            Resources resources = tooltip.context.getResources();
            RoundedDrawable roundedDrawable = new RoundedBitmapIcon(resources, b);

            roundedDrawable.applyRounding();
            iconView.setIcon(roundedDrawable);
        }
        // Width, height and spacing all use the same dimension resource, while padding uses a
        // different one.
        tooltip.iconWidth = tooltip.context.getResources().getDimensionPixelSize(R.dimen.ay0);
        tooltip.iconHeight = tooltip.context.getResources().getDimensionPixelSize(R.dimen.ay0);
        tooltip.iconPadding = tooltip.context.getResources().getDimensionPixelSize(R.dimen.axy);
        tooltip.iconSpacing = tooltip.context.getResources().getDimensionPixelSize(R.dimen.ay0);
        // The flag is set before notifying the waiter, so it is already true when showWhenReady
        // runs.
        tooltip.iconLoaded = true;
        if (tooltip.layoutWaiter != null) {
            tooltip.layoutWaiter.showWhenReady();
        }
    }

    @Override
    public final void onIconFailed() {
        // A failure still sets iconLoaded and notifies the waiter, so the tooltip can be shown
        // without an icon.
        ViewUtils5.setVisibility(iconView, View.GONE);
        tooltip.iconLoaded = true;
        if (tooltip.layoutWaiter != null) {
            tooltip.layoutWaiter.showWhenReady();
        }
    }

    public LiveIconTarget(IconTooltipSpec spec, LiveIconView view) {
        tooltip = spec;
        iconView = view;
    }
}
