/*
 * An immutable value object that holds the settings for an Android Magnifier: pixel size, initial
 * zoom, overlay attribute, elevation, corner radius and clipping. The int constructor fills in
 * fixed defaults, and copyWithOverlay makes a copy that differs only in the overlay.
 * MagnifierCreateTask reads each field from the holder's config when it builds the platform
 * Magnifier. equals, hashCode and toString all cover the same seven fields.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class MagnifierConfig {
    /**
     * Corner radius in pixels; it is used both for the magnifier's own corners and for the overlay
     * drawable's corners.
     */
    public final float cornerRadius;
    public final boolean clippingEnabled;
    public final float elevation;
    /**
     * Width and height are whole pixels, passed straight to Magnifier.Builder.setSize.
     */
    public final int height;
    public final float initialZoom;
    /**
     * An attribute resource id, not a color value; MagnifierCreateTask passes it to the overlay
     * drawable builder as its stroke color resource.
     */
    public final int overlay;
    public final int width;

    public MagnifierConfig() {
        // Delegates to the int constructor, so a no-argument instance gets the same defaults.
        this(0);
    }

    public final int hashCode() {
        // Folds the fields with the usual multiply-by-31 pattern, in the same order as equals.
        // Floats enter by their bit pattern, so configs that equals treats as equal also hash
        // alike.
        return (((((((((((this.width * 31) + this.height) * 31) + Float.floatToIntBits(this.initialZoom)) * 31) + this.overlay) * 31) + Float.floatToIntBits(this.elevation)) * 31) + Float.floatToIntBits(this.cornerRadius)) * 31) + ViewUtils5.hashBoolean(this.clippingEnabled);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MagnifierConfig)) {
            return false;
        }
        MagnifierConfig magnifierConfig = (MagnifierConfig) obj;
        if (this.width != magnifierConfig.width) {
            return false;
        }
        if (this.height != magnifierConfig.height) {
            return false;
        }
        // Float.compare matches floatToIntBits in hashCode: NaN equals NaN, but 0.0 and -0.0 count
        // as different.
        if (Float.compare(this.initialZoom, magnifierConfig.initialZoom) != 0) {
            return false;
        }
        if (this.overlay != magnifierConfig.overlay) {
            return false;
        }
        if (Float.compare(this.elevation, magnifierConfig.elevation) != 0) {
            return false;
        }
        if (Float.compare(this.cornerRadius, magnifierConfig.cornerRadius) != 0) {
            return false;
        }
        if (this.clippingEnabled != magnifierConfig.clippingEnabled) {
            return false;
        }
        return true;
    }

    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("TakoMagnifierConfig(width=");
        newBuilder.append(this.width);
        newBuilder.append(", height=");
        newBuilder.append(this.height);
        newBuilder.append(", initialZoom=");
        newBuilder.append(this.initialZoom);
        newBuilder.append(", overlay=");
        newBuilder.append(this.overlay);
        newBuilder.append(", elevation=");
        newBuilder.append(this.elevation);
        newBuilder.append(", cornerRadius=");
        newBuilder.append(this.cornerRadius);
        newBuilder.append(", clippingEnabled=");
        newBuilder.append(this.clippingEnabled);
        newBuilder.append(')');
        return StringBuilderUtils.finish(newBuilder);
    }

    /**
     * The parameter order is not the field order: the three floats come first, then width, height
     * and overlay, then clipping. Check the order whenever you add a call.
     */
    public MagnifierConfig(float initialZoom, float elevation, float cornerRadius, int width, int height, int overlay, boolean clippingEnabled) {
        this.width = width;
        this.height = height;
        this.initialZoom = initialZoom;
        this.overlay = overlay;
        this.elevation = elevation;
        this.cornerRadius = cornerRadius;
        this.clippingEnabled = clippingEnabled;
    }

    public MagnifierConfig(int i) {
        // Defaults: 1.5x zoom, 8 dp elevation, 100 dp corner radius, 80 by 60 dp size and the a13
        // overlay attribute, with clipping on. The width and height are rounded to whole pixels;
        // the elevation and radius stay as float pixels.
        this(1.5f, DpConverter.dpToPx((Number) 8), DpConverter.dpToPx((Number) 100), DimenUtils3.roundToPx(DpConverter.dpToPx(80)), DimenUtils3.roundToPx(DpConverter.dpToPx(60)), R.attr.a13, true);
    }

    /**
     * Copies every setting except overlay, which is replaced by newOverlay.
     */
    public static MagnifierConfig copyWithOverlay(MagnifierConfig magnifierConfig, int newOverlay) {
        return new MagnifierConfig(magnifierConfig.initialZoom, magnifierConfig.elevation, magnifierConfig.cornerRadius, magnifierConfig.width, magnifierConfig.height, newOverlay, magnifierConfig.clippingEnabled);
    }
}
