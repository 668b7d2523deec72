/*
 * Maps a scale-mode name to an ImageView.ScaleType. Matching is exact and case-sensitive on three
 * names.
 */
package app.ui;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ScaleTypeMapper3 {
    public static final ImageView.ScaleType parseScaleType(String name) {
        if (name != null) {
            // Surrounding whitespace is dropped first, so " aspectFill " still yields CENTER_CROP.
            CharSequence trimmed = StringsKt.trim(name);
            if (Intrinsics.areEqual("aspectFit", trimmed.toString())) {
                return ImageView.ScaleType.FIT_CENTER;
            }
            if (Intrinsics.areEqual("aspectFill", trimmed.toString())) {
                return ImageView.ScaleType.CENTER_CROP;
            }
            if (Intrinsics.areEqual("scaleToFill", trimmed.toString())) {
                // scaleToFill gives CENTER, the same value the fallback returns.
                return ImageView.ScaleType.CENTER;
            }
        }
        // A null or unmatched name, such as "AspectFit" with different case, falls back to CENTER.
        return ImageView.ScaleType.CENTER;
    }
}
