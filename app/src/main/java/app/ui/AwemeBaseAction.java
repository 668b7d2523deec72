/*
 * Abstract base for an action tied to one Aweme and a display label. Subclasses supply its view, a
 * Compose MutableState, setup with a fragment and its host activity, the action itself, a reset,
 * and attachment to another fragment.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public abstract class AwemeBaseAction {
    public final Aweme aweme;
    public final String label;

    public abstract EcSvCommentTopLeadingIcon getActionView();

    public abstract MutableState getState();

    public abstract void initialize(Fragment fragment, FragmentActivity hostActivity);

    public abstract void performAction();

    public abstract void reset();

    public abstract void attachFragment(Fragment fragment);

    public AwemeBaseAction(Aweme aweme, String label) {
        this.aweme = aweme;
        this.label = label;
    }
}
