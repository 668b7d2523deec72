/*
 * Builds the default ThumbStyle. The first three values are 72, 72 and 14 when CurveFeatureFlags
 * is enabled, and 54, 54 and 8 otherwise. It also takes a value resolved from the theme attribute
 * R.attr.bm and the same drawable for two slots.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

import unnamed.CurveFeatureFlags;

public final class DefaultConfigFactory {
    public static final ThumbStyle createDefaultConfig(Context context) {
        return new ThumbStyle(CurveFeatureFlags.isEnabled() ? 72 : 54, CurveFeatureFlags.isEnabled() ? 72 : 54, CurveFeatureFlags.isEnabled() ? 14 : 8, ThemeAttrResolver2.resolve(R.attr.bm, context), R.drawable.bpt, R.drawable.bpt, 0.0f, null, 3969);
    }
}
