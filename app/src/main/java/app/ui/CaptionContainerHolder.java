/*
 * Holds a view container, its callbacks and a content layout that is set later.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class CaptionContainerHolder {

    public final ViewGroup container;
    /**
     * Left null by the constructor; CaptionLayoutVisibilityHandler fills it the first time it
     * inflates content.
     */
    public LinearLayout contentLayout;
    public final CaptionContainerCallbacks callbacks;

    public CaptionContainerHolder(final ViewGroup container, final CaptionContainerCallbacks callbacks) {
        this.container = container;
        this.callbacks = callbacks;
    }
}
