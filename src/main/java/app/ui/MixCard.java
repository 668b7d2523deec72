/*
 * Contract for a mix-layout card: it exposes its live state, page and fragment, and builds its
 * view, with or without an expand action.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public interface MixCard {
    MixLiveState getContext();

    View createView(ViewGroup viewGroup);

    View createViewWithArgs(ViewGroup viewGroup, ExpandCardAction expandCardAction);

    Fragment getFragment();

    GameDetailMixPageHostView getPage();
}
