/*
 * Links an observable subscription to one of two page containers: kind 0 uses
 * DetailPageContainerAssem and kind 1 uses PoiDetailPageContainerAssem. onSubscribe stores the
 * handle in the container's disposable field, each onNext turns off the container's refresh
 * indicator, and onComplete disposes the stored handle if it is still live. Errors reach empty
 * helpers, so after a failure the refresh indicator stays as it was. Any other kind ignores every
 * event.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.prefab.DetailPageContainerAssem;
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailPageContainerAssem;

// Observer that stops the refresh indicator of a detail page; kind selects the page type.
public class FragmentDisposableCallback implements Observer2 {
    /**
     * 0 for the detail container and 1 for the POI container; it must match the owner's type or
     * the helper casts fail.
     */
    public final int kind;
    public Object owner;

    public FragmentDisposableCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public static final void onErrorPoi(FragmentDisposableCallback observer, Throwable th) {
    }

    /**
     * The emitted value must be a Number or the cast throws; its numeric value does not affect
     * what happens next.
     */
    public static final void onNextPoi(FragmentDisposableCallback observer, Object obj) {
        ((Number) obj).longValue();
        // Every emission, not only the first, sets refreshing to false on the POI container's
        // layout.
        RefreshableLayout refreshLayout = ((PoiDetailPageContainerAssem) observer.owner).refreshLayout;
        (refreshLayout == null ? null : refreshLayout).setRefreshing(false);
    }

    public static final void onCompletePoi(FragmentDisposableCallback observer) {
        PoiDetailPageContainerAssem poiDetailPageContainerAssem = (PoiDetailPageContainerAssem) observer.owner;
        SubscriptionHandle disposable = poiDetailPageContainerAssem.disposable;
        // Disposes only a stored handle that is not yet disposed, so an onComplete that comes
        // before onSubscribe, or a second onComplete, does nothing.
        if (disposable != null && !disposable.isDisposed()) {
            SubscriptionHandle disposable2 = poiDetailPageContainerAssem.disposable;
            if (disposable2 != null) {
                disposable2.dispose();
            }
        }
    }

    /**
     * Must run before onComplete, since onComplete reads the handle from this container field; a
     * later subscription replaces the earlier handle.
     */
    public static final void onSubscribePoi(FragmentDisposableCallback observer, SubscriptionHandle disposable) {
        ((PoiDetailPageContainerAssem) observer.owner).disposable = disposable;
    }

    @Override
    public final void onSubscribe(SubscriptionHandle disposable) {
        switch (this.kind) {
            case 0:
                onSubscribeDetail(this, disposable);
                return;
            case 1:
                onSubscribePoi(this, disposable);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                onErrorDetail(this, th);
                return;
            case 1:
                onErrorPoi(this, th);
                return;
            default:
                return;
        }
    }

    public static final void onErrorDetail(FragmentDisposableCallback observer, Throwable th) {
    }

    public static final void onNextDetail(FragmentDisposableCallback observer, Object obj) {
        ((Number) obj).longValue();
        RefreshableLayout refreshLayout = ((DetailPageContainerAssem) observer.owner).refreshLayout;
        (refreshLayout == null ? null : refreshLayout).setRefreshing(false);
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.kind) {
            case 0:
                onNextDetail(this, obj);
                return;
            case 1:
                onNextPoi(this, obj);
                return;
            default:
                return;
        }
    }

    public static final void onCompleteDetail(FragmentDisposableCallback observer) {
        DetailPageContainerAssem detailPageContainerAssem = (DetailPageContainerAssem) observer.owner;
        SubscriptionHandle disposable = detailPageContainerAssem.disposable;
        // Same guard as onCompletePoi, applied to the detail container's stored handle.
        if (disposable != null && !disposable.isDisposed()) {
            SubscriptionHandle disposable2 = detailPageContainerAssem.disposable;
            if (disposable2 != null) {
                disposable2.dispose();
            }
        }
    }

    public static final void onSubscribeDetail(FragmentDisposableCallback observer, SubscriptionHandle disposable) {
        ((DetailPageContainerAssem) observer.owner).disposable = disposable;
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                onCompleteDetail(this);
                return;
            case 1:
                onCompletePoi(this);
                return;
            default:
                return;
        }
    }
}
