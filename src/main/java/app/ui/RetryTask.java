/*
 * Runnable that calls retry on the paged list, passing its two stored flags unchanged. Throwables
 * that ExceptionFilter reports as swallowable are dropped, and any other is rethrown to whoever
 * called run.
 */
package app.ui;

public final class RetryTask implements Runnable {
    public final HostEvent2 pagedList;
    public final boolean flagA;
    public final boolean flagB;

    public RetryTask(HostEvent2 pagedList, boolean flagA, boolean flagB) {
        this.pagedList = pagedList;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            boolean retryA = this.flagA;
            boolean retryB = this.flagB;
            HostEvent2 list = this.pagedList;
            list.retry(retryA, retryB);
        } catch (java.lang.Throwable throwable) {
            boolean swallow = app.ui.ExceptionFilter.isSwallowable(throwable);
            if (!swallow) {
                throw throwable;
            }
        }
    }
}
