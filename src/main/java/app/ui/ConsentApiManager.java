/*
 * Keeps the state that consent API calls share: a fetch attempt counter, the event reporter, the
 * flag and a lazily resolved ConsentApi service.
 */
package app.ui;

public final class ConsentApiManager {
    public int attemptCount;
    public final ConsentEventReporter eventReporter;
    public final String tag = "";
    public final DeferredValue apiLazy = LazyFactory.createLazy(new ConsentStateServiceLookup(this));
    public int retryCount;

    public final ConsentFlag consentFlag;

    public ConsentApiManager(ConsentEventReporter eventReporter, ConsentFlag consentFlag) {
        this.eventReporter = eventReporter;
        this.consentFlag = consentFlag;
    }
}
