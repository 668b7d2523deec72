package app.ui;

import android.content.Context;

/**
 * A part of a page (an assem) that others reach through its host: it gives the context it runs in.
 * T is what the part provides to those that depend on it.
 */
public interface AssemHost<T> {
    Context getContext();
}
