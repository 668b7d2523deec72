/*
 * Adjusts the container view of a BackgroundHost's OverlayContainer dependency, setting its bottom
 * margin, height or vertical translation in int units. The container is fetched from the host on
 * every call.
 */
package app.ui;

import android.view.ViewGroup;

public final class OverlayLayoutUtils {
    public static <DEPEND extends OverlayContainer> void setBottomMargin(BackgroundHost<DEPEND> backgroundHost, int i) {
        ViewGroup container = backgroundHost.getDependency().getContainer();
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // The margin is set only when the params support margins; otherwise the params are
        // reapplied unchanged.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (marginLayoutParams != null) {
                marginLayoutParams.bottomMargin = i;
            }
        }
        ViewUtils5.applyLayoutParams(container.getLayoutParams(), container);
    }

    public static <DEPEND extends OverlayContainer> void setHeight(BackgroundHost<DEPEND> backgroundHost, int i) {
        ViewGroup container = backgroundHost.getDependency().getContainer();
        // This assumes the container already has layout params; null params throw here.
        container.getLayoutParams().height = i;
        ViewUtils5.applyLayoutParams(container.getLayoutParams(), container);
    }

    public static <DEPEND extends OverlayContainer> void setTranslationY(BackgroundHost<DEPEND> backgroundHost, int i) {
        // Translation goes through ViewUtils5 and leaves the layout params untouched.
        ViewUtils5.setTranslationY(i, backgroundHost.getDependency().getContainer());
    }
}
