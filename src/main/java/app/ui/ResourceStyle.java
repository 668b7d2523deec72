/*
 * Base for text-and-icon styles. It holds a text resource, an icon resource, three flags and a
 * color attribute, and it resolves its label from the text resource.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public abstract class ResourceStyle {
    public final int textResId;
    public final boolean showIcon;
    public final int iconResId;
    public final boolean highlighted;
    public final boolean alertStyle;
    public final int colorAttr;

    /**
     * The float argument is ignored here; only textResId decides the label.
     */
    public String getLabel(float f, Context context) {
        return context.getResources().getString(this.textResId);
    }

    public ResourceStyle(int i, boolean z, int i2, boolean z2, boolean z3, int i3, int i4) {
        // Each set bit of i4 replaces the matching argument with its default value.
        if ((i4 & 2) != 0) {
            z = false;
        }
        if ((i4 & 4) != 0) {
            i2 = 0;
        }
        if ((i4 & 8) != 0) {
            z2 = false;
        }
        if ((i4 & 16) != 0) {
            z3 = false;
        }
        // Bit 64 chooses the color attribute from ExperimentHelper.isNewStyle at construction
        // time. Bits 1 and 32 are never checked, so textResId is always kept as given. Example:
        // mask 6 clears showIcon and sets iconResId to 0.
        if ((i4 & 64) != 0) {
            i3 = ExperimentHelper.isNewStyle() ? R.attr.dx : R.attr.du;
        }
        this.textResId = i;
        this.showIcon = z;
        this.iconResId = i2;
        this.highlighted = z2;
        this.alertStyle = z3;
        this.colorAttr = i3;
    }
}
