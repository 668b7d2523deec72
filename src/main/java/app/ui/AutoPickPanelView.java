/*
 * Component contract for the auto-pick panel view: showing covers, dismissing, retrying and
 * reporting visibility.
 */
package app.ui;

import java.util.List;

public interface AutoPickPanelView extends ComponentMarker {
    boolean isShowing2();

    void showCovers(List<ClipInfo2> list, boolean z);

    void dismissPanel();

    boolean hasCovers();

    void onRetry();
}
