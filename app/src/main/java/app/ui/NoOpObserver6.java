/*
 * Implements RxObserver as an observer that ignores everything it receives. Each of the four
 * interface callbacks switches on type to one of three static bodies, and every one of those
 * bodies is empty. A type other than 0, 1 or 2 falls to a default that returns at once. So
 * subscription, items, errors and completion all pass with no side effect. The Disposable handed
 * to onSubscribe is not stored, so this observer holds no handle for cancelling its own
 * subscription.
 */
package app.ui;

public class NoOpObserver6 implements RxObserver {
    // Selects which (empty) callback body runs.
    public final int type;

    /**
     * Any int is accepted. An unknown value just makes every callback return at once.
     */
    public NoOpObserver6(int type) {
        this.type = type;
    }

    /**
     * The static bodies take the observer as an explicit argument, and the switch methods below
     * pass this to them.
     */
    public static final void onSubscribe0(NoOpObserver6 observer, Disposable disposable) {

    }

    public static final void onNext0(NoOpObserver6 observer, Object obj) {

    }

    public static final void onError0(NoOpObserver6 observer, Throwable throwable) {

    }

    public static final void onComplete0(NoOpObserver6 observer) {

    }

    public static final void onSubscribe1(NoOpObserver6 observer, Disposable disposable) {

    }

    public static final void onNext1(NoOpObserver6 observer, Object obj) {

    }

    public static final void onError1(NoOpObserver6 observer, Throwable throwable) {
    }

    public static final void onComplete1(NoOpObserver6 observer) {

    }

    public static final void onSubscribe2(NoOpObserver6 observer, Disposable disposable) {

    }

    public static final void onNext2(NoOpObserver6 observer, Object obj) {

    }

    public static final void onError2(NoOpObserver6 observer, Throwable throwable) {

    }

    public static final void onComplete2(NoOpObserver6 observer) {

    }

    /**
     * onComplete, onError, onNext and onSubscribe share one pattern: case 0, 1 or 2 calls the
     * matching empty static body and returns, and default returns directly.
     */
    @Override
    public final void onComplete() {
        switch (this.type) {
            case 0:
                onComplete0(this);
                return;
            case 1:
                onComplete1(this);
                return;
            case 2:
                onComplete2(this);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        switch (this.type) {
            case 0:
                onError0(this, throwable);
                return;
            case 1:
                onError1(this, throwable);
                return;
            case 2:
                onError2(this, throwable);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.type) {
            case 0:
                onNext0(this, obj);
                return;
            case 1:
                onNext1(this, obj);
                return;
            case 2:
                onNext2(this, obj);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.type) {
            case 0:
                onSubscribe0(this, disposable);
                return;
            case 1:
                onSubscribe1(this, disposable);
                return;
            case 2:
                onSubscribe2(this, disposable);
                return;
            default:
                return;
        }
    }
}
