/*
 * Subject that records every value and the terminal event in a ReplayBuffer and replays the whole
 * history to each subscriber, including those that subscribe after termination. Subscribers live
 * in a copy-on-write array replaced by compareAndSet, and the TERMINATED sentinel marks that no
 * more are accepted. Each event is appended to the buffer first and then drained to every current
 * subscription.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplaySubject<T> extends DownloadListener4<T> {

    /**
     * EMPTY and TERMINATED are both empty but distinct; only identity with TERMINATED signals
     * termination.
     */
    @SuppressWarnings("rawtypes")
    public static final ReplaySubscription[] EMPTY = new ReplaySubscription[0];

    @SuppressWarnings("rawtypes")
    public static final ReplaySubscription[] TERMINATED = new ReplaySubscription[0];

    public final Buffer3<T> buffer;

    public final AtomicReference<ReplaySubscription<T>[]> subscribers;

    public boolean done;
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public ReplaySubject(ReplayBuffer buffer) {
        this.buffer = buffer;
        subscribers = new AtomicReference<ReplaySubscription<T>[]>(EMPTY);
    }

    public static <T> ReplaySubject<T> create() {
        ReplayBuffer<T> buffer = new ReplayBuffer<T>();
        return new ReplaySubject<T>(buffer);
    }

    @Override
    public final void subscribeActual(RxObserver<? super T> t) {
        ReplaySubscription<T> rs = new ReplaySubscription<T>(t, this);
        // onSubscribe runs before registration, so a downstream that disposes at once is never
        // added.
        t.onSubscribe(rs);

        if (rs.disposed) {
            return;
        }

        for (;;) {

            ReplaySubscription<T>[] a = subscribers.get();

            if (a == TERMINATED) {
                // After termination the subscription is not registered, but the drain after the
                // loop still replays the stored values and the terminal event.
                break;
            }

            int n = a.length;
            @SuppressWarnings("unchecked")
            ReplaySubscription<T>[] b = new ReplaySubscription[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = rs;

            if (subscribers.compareAndSet(a, b)) {
                // A dispose racing with registration may have run remove before the add was
                // visible, so removal is repeated here.
                if (rs.disposed) {
                    remove(rs);
                } else {
                    ((ReplayBuffer<T>) buffer).drain(rs);
                }
                return;
            }
        }
        ((ReplayBuffer<T>) buffer).drain(rs);
    }

    public final void remove(ReplaySubscription<T> rs) {
        for (;;) {
            ReplaySubscription<T>[] a = subscribers.get();
            int n = a.length;
            // Length zero covers both EMPTY and TERMINATED, so removal never replaces the
            // TERMINATED sentinel.
            if (n == 0) {
                return;
            }
            int j = -1;

            for (int i = 0; i < n; i++) {
                if (a[i] == rs) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }
            ReplaySubscription<T>[] b;
            if (n == 1) {
                // Removing the last subscriber restores the shared EMPTY array.
                b = EMPTY;
            } else {
                b = new ReplaySubscription[n - 1];
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }
            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Once terminated, any later upstream is disposed at once.
        if (done) {
            d.dispose();
        }
    }

    @Override
    public void onNext(T t) {
        Preconditions2.checkNotNull(t, "onNext called with null. Null values are generally not allowed" +
                " in 2.x operators and sources.");

        if (done) {
            return;
        }

        ReplayBuffer<T> b = (ReplayBuffer<T>) buffer;
        // The element is added before size is raised because drain only reads indices below size.
        b.buffer.add(t);
        b.size++;

        // Only subscriptions registered now are drained; later ones start at offset zero and
        // replay this value anyway.
        for (ReplaySubscription<T> rs : subscribers.get()) {
            b.drain(rs);
        }
    }

    @Override
    public void onError(Throwable t) {
        Preconditions2.checkNotNull(t, "onError called with null. Null values are generally not allowed" +
                " in 2.x operators and sources.");

        if (done) {
            // A second terminal event is reported to RxPlugins instead of being delivered.
            RxPlugins.reportError(t);
            return;
        }
        done = true;

        Object o = NotificationLite.error(t);
        ReplayBuffer<T> b = (ReplayBuffer<T>) buffer;

        b.buffer.add(o);
        b.size++;
        b.done = true;

        ReplaySubscription<T>[] a;

        // Only the first terminal notification set on the buffer swaps in TERMINATED and collects
        // the subscribers to notify; otherwise the empty sentinel means nobody is drained here.
        if (b.compareAndSet(null, o)) {
            a = subscribers.getAndSet(TERMINATED);
        } else {
            a = TERMINATED;
        }

        for (ReplaySubscription<T> rs : a) {
            b.drain(rs);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;

        // Same terminal steps as onError, with a completion marker in place of the error.
        Object o = NotificationLite.complete();
        ReplayBuffer<T> b = (ReplayBuffer<T>) buffer;
        b.buffer.add(o);
        b.size++;
        b.done = true;

        ReplaySubscription<T>[] a;

        if (b.compareAndSet(null, o)) {
            a = subscribers.getAndSet(TERMINATED);
        } else {
            a = TERMINATED;
        }

        for (ReplaySubscription<T> rs : a) {
            b.drain(rs);
        }
    }

}
