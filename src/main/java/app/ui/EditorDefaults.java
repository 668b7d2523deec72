/*
 * Holds a singleton and a SPACING constant, 4 dp converted to pixels once at class initialisation,
 * which also needs the app context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class EditorDefaults {
    public static final EditorDefaults INSTANCE = new EditorDefaults();
    public static final float SPACING;

    static {
        ColorResolver2.resolve(AppContextProvider.getAppContext(), R.color.uw);
        SPACING = DensityUtils6.dpToPx(4.0f);
        DensityUtils6.dpToPx(4.0f);
    }
}
