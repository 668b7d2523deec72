/*
 * Call adapter that turns observables, API calls and task factories into the card's subscription
 * wrappers. Each adapt method first applies the scheduler when one is set, then passes itself and
 * the result to a wrapper, which later reads this object's upstream source.
 */
package app.ui;

public final class CardObservableSource implements SubscribableAdapter<Object> {

    public final AsyncSource2 upstream;
    public final Scheduler scheduler;

    public CardObservableSource(AsyncSourceImpl source, IoMainSchedulerTransformer scheduler) {
        this.upstream = source;
        this.scheduler = scheduler;
    }

    @Override
    public CardObservable adaptObservable(Observable4 observable) {
        // A null scheduler leaves the observable unchanged; the same rule holds for calls and
        // tasks below.
        Observable4 obs = this.scheduler != null ? observable.onScheduler(this.scheduler) : observable;
        return new CardObservable(this, obs);
    }

    @Override
    public SubscriptionCallAdapter adaptCall(ApiCall2 call) {
        ApiCall2 c = this.scheduler != null ? call.onScheduler(this.scheduler) : call;
        return new SubscriptionCallAdapter(this, c);
    }

    public final CardObservableFactory adaptTask(TaskPriorityFactory priority) {
        Observable3 s = this.scheduler != null ? priority.forScheduler(this.scheduler) : priority;
        return new CardObservableFactory(this, s);
    }
}
