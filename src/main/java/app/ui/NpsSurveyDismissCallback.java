/*
 * On render of the kit view, marks the shared survey state as rendered and pending and asks the
 * container to attach this fragment. No other callback is overridden.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class NpsSurveyDismissCallback extends KitLinkedNode {
    public final Fragment fragment;
    public final NpsSurveyState state;

    public NpsSurveyDismissCallback(NpsSurveyState npsSurveyState, Fragment fragment) {
        this.state = npsSurveyState;
        this.fragment = fragment;
    }

    @Override
    public final void onRender(KitView kitView) {
        this.state.rendered = true;
        this.state.pending = true;
        this.state.container.attachFragment(this.fragment);
    }
}
