/*
 * Runnable that applies the outcome of a load to a paged list when run. It can post true to the
 * list's loading LiveData and can set the list's loaded and refreshed flags, each as chosen at
 * construction, and then clears the loading flag in every case. run wraps applyResult: throwables
 * that ExceptionFilter reports as swallowable are dropped, and any other is rethrown.
 */
package app.ui;

public final class ApplyResultTask implements Runnable {
    public final HostEvent2 pagedList;
    public final boolean notifyState;
    public final boolean markLoaded;
    public final boolean markRefreshed;

    public ApplyResultTask(HostEvent2 pagedList, boolean notifyState, boolean markLoaded, boolean markRefreshed) {
        this.pagedList = pagedList;
        this.notifyState = notifyState;
        this.markLoaded = markLoaded;
        this.markRefreshed = markRefreshed;
    }

    public final void applyResult() {
        boolean notify = this.notifyState;
        if (notify) {
            // notifyState needs the list to have a holder, because the field is cast and
            // dereferenced here; postValue lets this run off the main thread.
            app.ui.LoadStateHolder holder = (app.ui.LoadStateHolder) this.pagedList.loadStateHolder;
            androidx.lifecycle.MutableLiveData live = holder.loadingLiveData;
            live.postValue(java.lang.Boolean.valueOf(true));
        }
        boolean loaded = this.markLoaded;
        if (loaded) {
            this.pagedList.hasLoaded = true;
        }
        boolean refreshed = this.markRefreshed;
        if (refreshed) {
            this.pagedList.refreshed = true;
        }
        this.pagedList.setLoading(false);
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            applyResult();
        } catch (java.lang.Throwable throwable) {
            boolean swallow = app.ui.ExceptionFilter.isSwallowable(throwable);
            if (!swallow) {
                throw throwable;
            }
        }
    }
}
