/*
 * Relays the inner input's check callbacks to the layout. It first sets the layout's selected
 * state from hasEmoji, then passes each call unchanged to the outer listener if one is set.
 */
package app.ui;

public final class InputStateForwarder implements InputStateListener {

    public final CountableEditTextLayout layout;

    public InputStateForwarder(CountableEditTextLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onCheckResult(boolean hasEmoji, boolean isEmpty) {
        layout.setSelected(hasEmoji);

        if (layout.outerListener != null) {
            layout.outerListener.onCheckResult(hasEmoji, isEmpty);
        }
    }

    @Override
    public void onCheckError(boolean hasEmoji) {
        layout.setSelected(hasEmoji);

        if (layout.outerListener != null) {
            layout.outerListener.onCheckError(hasEmoji);
        }
    }
}
