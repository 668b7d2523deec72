/*
 * Passes component-selection events on to the bottom-button container's priorityCallback;
 * detaching does nothing.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonContainer;

public final class BottomButtonEventListener implements AnnotationListener {

    public final FeedBottomButtonContainer container;

    public BottomButtonEventListener(FeedBottomButtonContainer container) {
        super();
        this.container = container;
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void onEvent(ComponentSelection result) {
        ContainerAssem dataCallback = container.priorityCallback;
        // The callback is read once into a local, so a selection that arrives while none is set is
        // simply dropped.
        if (dataCallback != null) {
            dataCallback.onSelection(result);
        }
    }
}
