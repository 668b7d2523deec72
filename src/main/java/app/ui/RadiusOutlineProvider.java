package app.ui;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RadiusOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public float radius;

    public RadiusOutlineProvider(float f, int i) {
        this.kind = i;
        this.radius = f;
    }

    /**
     * The radius defaults to 8 and is converted from dp in getOutline.
     */
    public RadiusOutlineProvider(int i) {
        this.kind = i;
        this.radius = 8.0f;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            case 0:
                if (view == null || outline == null) {
                    return;
                }
                // The height grows by the radius in pixels, so the bottom corners fall outside the
                // view and only the top corners are rounded. For example, 8 dp at density 2 on a
                // 100x100 view gives (0,0,100,116).
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + DimensionUtils2.roundToInt(DpConverter2.dpToPx(Float.valueOf(this.radius))), DpConverter2.dpToPx(Float.valueOf(this.radius)));
                return;
            case 1:
                // This case has no null checks, so both the view and the outline must be non-null.
                int width = view.getWidth();
                int height = view.getHeight();
                Context context = view.getContext();
                outline.setRoundRect(0, 0, width, height, ViewVisibility4.dpToPx(this.radius, context));
                return;
            case 2:
                if (view == null || outline == null) {
                    return;
                }
                // All four corners are rounded inside the view's bounds.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DpConverter2.dpToPx(Float.valueOf(this.radius)));
                return;
            case 3:
                if (view == null || outline == null) {
                    return;
                }
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + DimensionUtils2.roundToInt(DpConverter2.dpToPx(Float.valueOf(this.radius))), DpConverter2.dpToPx(Float.valueOf(this.radius)));
                return;
            default:
                super.getOutline(view, outline);
                return;
        }
    }
}
