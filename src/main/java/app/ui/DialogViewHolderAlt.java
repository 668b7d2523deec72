/*
 * Holds a dialog fragment and an inflater fixed at construction, plus mutable slots for the
 * inflated root view, the content view and a global-layout listener.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DialogViewHolderAlt {
    public View contentView;

    public final DialogFragment fragment;

    public final LayoutInflater inflater;

    public GlobalLayoutDispatcher4 listener;

    public View rootView;

    public DialogViewHolderAlt(DialogFragment dialogFragment, LayoutInflater layoutInflater) {
        this.fragment = dialogFragment;
        this.inflater = layoutInflater;
    }
}
