/*
 * Passes the data of each JS event, together with the presenter, to VerifyWebUtils; events without
 * data are ignored.
 */
package app.ui;

/**
 * Event observer for JS events from H5 page.
 * Subscribes to HYBRID_LAYOUT_MODULES_EVENTS and processes JS callbacks.
 */
public final class JsEventSubscriber implements EventObserver {

    public final OtpPresenter presenter;

    public JsEventSubscriber(OtpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onJsEvent(DataEvent dataEvent) {
        try {
            JsonObjectWrapper data = dataEvent.data;
            if (data != null) {
                OtpPresenter owner = this.presenter;
                VerifyWebUtils.handleJsEvent(owner, data);
                return;
            }
        } catch (Throwable e) {
            ErrorReporter19.report(e);
            presenter.resultReporter.report(VerifyResults.rejectResult("Error from js Event", e, 4));
        }
    }
}
