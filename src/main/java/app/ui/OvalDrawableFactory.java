package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import com.bytedance.android.livesdk.livesetting.other.ToolBarButtonWithTextExperiment;
import com.bytedance.android.livesdkapi.host.user.IHostPad;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Factory for creating oval background drawables.
 */
public final class OvalDrawableFactory {

    public static final int DEFAULT_VALUE = 0;

    /** Creates an oval drawable with the specified background color attribute. */
    public static Drawable createOvalDrawable(Context context) {
        ShapeDrawable oval = new ShapeDrawable(new OvalShape());
        // The color comes from the eq1 attribute of the given context's theme, so it follows that
        // theme.
        oval.getPaint().setColor(ColorDefaults.resolveDefaultColor(R.attr.eq1, context));
        return oval;
    }

    /** Creates an oval drawable, or returns null when the toolbar button shows text. */
    public static Drawable createConditionalOvalDrawable(Context context) {
        // Landscape on a non-pad device always gets the oval, whatever the text experiment says.
        // Otherwise, a text toolbar button gets null.
        if (!DisplayUtils3.isPortrait()) {
            // The service lookup must return non-null, because its result is used directly.
            IHostPad pade = ServiceLocator26.getService(IHostPad.class);
            if (!pade.isPad()) {
                return createOvalDrawable(context);
            }
        }
        if (ToolBarButtonWithTextExperiment.hasText()) {
            return null;
        }
        return createOvalDrawable(context);
    }
}
