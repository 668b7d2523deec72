package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Finds the activity behind a context.
 */
public final class ContextUtils2 {
    private ContextUtils2() {
    }

    /** The activity behind the context, unwrapping context wrappers; null where there is none. */
    public static Activity findActivity(Context context) {
        for (Context c = context; c != null; c = ((ContextWrapper) c).getBaseContext()) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            if (!(c instanceof ContextWrapper)) {
                break;
            }
        }
        return null;
    }
}
