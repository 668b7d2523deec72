/*
 * Abstract factory that makes the load-more footer view for a wrapper adapter and receives its
 * state changes.
 */
package app.ui;

import android.view.ViewGroup;

public abstract class FooterFactory {

    public abstract AnimationHelper4 createFooter(ViewGroup viewGroup, LoadMoreAdapterWrapper loadMoreAdapterWrapper);

    public abstract void onStateChanged(int state);
}
