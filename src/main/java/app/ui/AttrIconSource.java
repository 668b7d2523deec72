/*
 * Supplies a tooltip icon from a theme attribute. load resolves the attribute to a drawable in the
 * stored context, tints it with a theme color, and reports success or failure to the target at
 * once. Nothing is left pending, so cancel does nothing.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class AttrIconSource extends TooltipIconSource {
    public final Context context;
    public final int attrRes;

    @Override
    public final IconKind getKind() {
        return IconKind.ATTR;
    }

    @Override
    public final void load(LiveIconTarget liveIconTarget) {
        Context context = this.context;
        StatefulShapeDrawable statefulDrawable = ThemeAttributeResolver.getThemeDrawable(this.attrRes, context);
        if (statefulDrawable != null) {
            // When the tooltip has tinting enabled, LiveIconTarget retints icons of this kind, so
            // this tint is then replaced.
            statefulDrawable.setTint(ThemeAttributeResolver.resolveThemeColor(R.attr.ern, this.context));
            liveIconTarget.onIconLoaded(statefulDrawable);
        } else {
            Throwable err = new Throwable();
            liveIconTarget.onIconFailed();
        }
    }

    @Override
    public final void cancel() {
    }

    public AttrIconSource(Context ctx, int res) {
        this.context = ctx;
        this.attrRes = res;
    }
}
