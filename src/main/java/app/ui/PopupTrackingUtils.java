/*
 * Helpers that wrap plain Kotlin functions or a click listener in tracking adapters tagged with a
 * name and scene, then install them on a PopupBuilder4. The click and show setters assign fields
 * in the builder's params directly, so a second call replaces the callback installed by the first.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PopupTrackingUtils {
    public static final void setClickTracking(PopupBuilder4 popupBuilder4, String str, MallScene mallScene, Function1 function1) {
        popupBuilder4.params.dismissCallback = new TrackingCallback(str, mallScene, new FunctionCallback(function1));
    }

    public static final void setShowTracking(PopupBuilder4 popupBuilder4, String str, MallScene mallScene, Function0 function0) {
        popupBuilder4.params.showListener = new TrackingShowListener(str, mallScene, new FunctionShowListener(function0));
    }

    public static final void setTooltipClick(PopupBuilder4 popupBuilder4, String str, boolean z, View.OnClickListener onClickListener) {
        popupBuilder4.setTooltipClickListener(z, new TooltipClickListener(str, onClickListener));
    }
}
