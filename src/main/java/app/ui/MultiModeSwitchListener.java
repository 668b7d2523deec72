/*
 * Applies a single or multi selection mode to a MediaChooseFragment2. It updates the adapter's
 * selectability and the choose view's entry tag, then tells the optional modeChangeCallback of the
 * new mode.
 */
package app.ui;

public final class MultiModeSwitchListener implements OnModeChangeListener {

    public final MediaChooseFragment2 fragment;

    public MultiModeSwitchListener(MediaChooseFragment2 mediaChooseFragment2) {
        this.fragment = mediaChooseFragment2;
    }

    @Override
    public final void onMultiModeChanged(boolean multi) {
        // The fragment's adapter must already exist, because it is used without a null check.
        this.fragment.adapter.setSelectable(multi);
        if (multi) {
            ((MediaChooseView) this.fragment.chooseViewLazy.getValue()).setEnterFrom("enter_from_multi");
            BooleanCallback3 booleanCallback = this.fragment.modeChangeCallback;
            if (booleanCallback != null) {
                booleanCallback.onToggle(true);
                return;
            }
            return;
        }
        ((MediaChooseView) this.fragment.chooseViewLazy.getValue()).setEnterFrom("enter_from_single");
        BooleanCallback3 booleanCallback2 = this.fragment.modeChangeCallback;
        if (booleanCallback2 != null) {
            booleanCallback2.onToggle(false);
        }
    }
}
