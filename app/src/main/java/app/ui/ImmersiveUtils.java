package app.ui;

import android.app.Activity;
import android.view.View;

// Utility class for laying out an Activity fullscreen
public final class ImmersiveUtils {
    public static void hideSystemUi(Activity activity) {
        // Let the content lay out behind the status bar
        final View decorView = activity.getWindow().getDecorView();
        // This call replaces every previously set system UI flag with this single flag.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
