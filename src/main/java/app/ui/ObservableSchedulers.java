/*
 * Makes an observable subscribe on the IO scheduler and deliver its results on the main scheduler.
 */
package app.ui;

public final class ObservableSchedulers {

    public static final Observable5 applySchedulers(Observable4 observable) {
        return observable
                .subscribeOn(IoScheduler2.instance())
                .observeOn(MainScheduler.instance());
    }
}
