/*
 * Watches global layout passes and asks a lazily supplied AnchoredPopup to refresh when the anchor
 * view's top edge on screen has moved since the previous pass.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

public final class LocationChangeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Function0<AnchoredPopup> provider;
    /**
     * Screen y of the view at the previous pass; -1 means no pass has happened yet.
     */
    public int lastTop;

    public LocationChangeLayoutListener(View view, Function0<? extends AnchoredPopup> function0) {
        this.view = view;
        this.provider = (Function0<AnchoredPopup>) function0;
        this.lastTop = -1;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        int i = iArr[1];
        int i2 = lastTop;
        // z is true on the first pass or when the top is unchanged; e.g. lastTop 120 and a new top
        // of 150 gives false, which triggers a refresh.
        boolean z = i2 == -1 || i2 == i;
        lastTop = i;
        // Refresh the popup only when the view moved vertically since the last layout
        if (!z) {
            // The provider's result may be null, and then the refresh is skipped.
            AnchoredPopup invoke = provider.invoke();
            if (invoke != null) {
                invoke.refresh();
            }
        }
    }
}
