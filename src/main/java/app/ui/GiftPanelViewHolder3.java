/*
 * Gathers the gift panel's expandable view and empty view, looked up once from the given root,
 * together with the lifecycle owner, the disposable bag and a refresh runnable bound to this
 * holder.
 */
package app.ui;

import app.runnable.RefreshRunnable;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.tiktok.lite.R;

public final class GiftPanelViewHolder3 {
    public final DisposableBag disposables;
    public final View emptyView;
    public final ExpandableView expandableView;
    public final LifecycleOwner lifecycleOwner;
    /**
     * The only mutable field; starts null until assigned.
     */
    public Disposable panelPresenter;
    public final RefreshRunnable refreshRunnable;

    public GiftPanelViewHolder3(View view, LifecycleOwner lifecycleOwner, DisposableBag disposableBag) {
        this.lifecycleOwner = lifecycleOwner;
        this.disposables = disposableBag;
        this.expandableView = (ExpandableView) view.findViewById(R.id.gzq);
        this.emptyView = view.findViewById(R.id.n46);
        this.refreshRunnable = new RefreshRunnable(this, 196);
    }
}
