package app.ui;

/**
 * For places that need an AnimSelectionListener but ignore selections.
 */
public class NoOpEventListener implements AnimSelectionListener {
    @Override
    public void onAnimSelected(AnimTarget target) {
        // no-op listener, ignore events
    }
}
