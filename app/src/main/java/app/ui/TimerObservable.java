package app.ui;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiFunction;

/**
 * The app's stream of values (an Rx observable): a subclass says in subscribeActual how it feeds
 * an observer; subscribe hands the observer on to it.
 */
public abstract class TimerObservable<T> implements ObservableSource3<T> {

    protected abstract void subscribeActual(RxObserver<? super T> rxObserver);

    @Override
    public final void subscribe(RxObserver<? super T> rxObserver) {
        if (rxObserver == null) {
            throw new NullPointerException("observer is null");
        }
        subscribeActual(rxObserver);
    }

    /** A stream of the one value, then its end. */
    public static <T> TimerObservable<T> just(final T value) {
        return new TimerObservable<T>() {
            @Override
            protected void subscribeActual(RxObserver<? super T> rxObserver) {
                Flag flag = new Flag();
                rxObserver.onSubscribe(flag);
                if (!flag.isDisposed()) {
                    rxObserver.onNext(value);
                }
                if (!flag.isDisposed()) {
                    rxObserver.onComplete();
                }
            }
        };
    }

    /** A stream that fails at once with the error. */
    public static <T> TimerObservable<T> error(final Throwable error) {
        return new TimerObservable<T>() {
            @Override
            protected void subscribeActual(RxObserver<? super T> rxObserver) {
                rxObserver.onSubscribe(new Flag());
                rxObserver.onError(error);
            }
        };
    }

    /**
     * A stream of the two sources' values combined in pairs, the n-th of the first with the n-th of
     * the second; it ends when either ends with no value left to pair, and fails when either fails.
     */
    public static <T1, T2, R> TimerObservable<R> zip(final ObservableSource3<? extends T1> first,
            final ObservableSource3<? extends T2> second, final BiFunction<? super T1, ? super T2, ? extends R> combiner) {
        return new TimerObservable<R>() {
            @Override
            protected void subscribeActual(final RxObserver<? super R> rxObserver) {
                final Flag flag = new Flag();
                final ArrayDeque<T1> firsts = new ArrayDeque<>();
                final ArrayDeque<T2> seconds = new ArrayDeque<>();
                final boolean[] done = new boolean[2];
                final Disposable[] upstreams = new Disposable[2];
                rxObserver.onSubscribe(new Disposable() {
                    @Override
                    public void dispose() {
                        flag.dispose();
                        disposeAll(upstreams);
                    }

                    @Override
                    public boolean isDisposed() {
                        return flag.isDisposed();
                    }
                });
                final Object lock = new Object();
                class Side<V> implements RxObserver<V> {
                    final int index;
                    final ArrayDeque<V> queue;

                    Side(int index, ArrayDeque<V> queue) {
                        this.index = index;
                        this.queue = queue;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        synchronized (upstreams) {
                            upstreams[index] = d;
                        }
                        if (flag.isDisposed()) {
                            d.dispose();
                        }
                    }

                    @Override
                    public void onNext(V v) {
                        R out = null;
                        boolean emit = false;
                        boolean end = false;
                        synchronized (lock) {
                            if (flag.isDisposed()) {
                                return;
                            }
                            queue.add(v);
                            if (!firsts.isEmpty() && !seconds.isEmpty()) {
                                out = combiner.apply(firsts.poll(), seconds.poll());
                                emit = true;
                            }
                            if (emit) {
                                rxObserver.onNext(out);
                                end = (done[0] && firsts.isEmpty()) || (done[1] && seconds.isEmpty());
                                end = end && flag.set();
                                if (end) {
                                    rxObserver.onComplete();
                                }
                            }
                        }
                        if (end) {
                            disposeAll(upstreams);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        boolean end;
                        synchronized (lock) {
                            end = flag.set();
                            if (end) {
                                rxObserver.onError(e);
                            }
                        }
                        if (end) {
                            disposeAll(upstreams);
                        }
                    }

                    @Override
                    public void onComplete() {
                        boolean end;
                        synchronized (lock) {
                            done[index] = true;
                            end = queue.isEmpty() && flag.set();
                            if (end) {
                                rxObserver.onComplete();
                            }
                        }
                        if (end) {
                            disposeAll(upstreams);
                        }
                    }
                }
                first.subscribe(new Side<T1>(0, firsts));
                second.subscribe(new Side<T2>(1, seconds));
            }
        };
    }

    /** Lets go of each source subscription known so far. */
    private static void disposeAll(Disposable[] upstreams) {
        Disposable a;
        Disposable b;
        synchronized (upstreams) {
            a = upstreams[0];
            b = upstreams[1];
        }
        if (a != null) {
            a.dispose();
        }
        if (b != null) {
            b.dispose();
        }
    }

    /** Whether a subscription was let go. */
    static final class Flag implements Disposable {
        private final AtomicBoolean disposed = new AtomicBoolean();

        /** Lets go; true only for the first call. */
        boolean set() {
            return disposed.compareAndSet(false, true);
        }

        @Override
        public void dispose() {
            disposed.set(true);
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }
    }
}
