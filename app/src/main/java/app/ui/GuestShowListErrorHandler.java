/*
 * Handles a failure by ignoring the error object and logging "getShowList failed" for the guest
 * view model between trace begin and end markers; the single INSTANCE is reused.
 */
package app.ui;

public final class GuestShowListErrorHandler<T> implements Consumer2 {
    public static final GuestShowListErrorHandler INSTANCE = new GuestShowListErrorHandler<>();

    @Override
    public final void accept(Object it) {
        TraceLogger.begin("LiveShowGuestViewModel@8669.getShowList$2");
        Logger26.i("LiveShowGuestViewModel", "getShowList failed");
        TraceLogger.end("LiveShowGuestViewModel@8669.getShowList$2");
    }
}
