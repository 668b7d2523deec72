/*
 * Presents a Job2 whose lifecycle queries, joins, completion handlers and child links all come
 * from a private ScopeJob created per instance. cancel is redirected to disposing a DisposableBag
 * instead. Cancelling therefore releases the bag's resources but does not itself call into the
 * delegate, so isActive, isCancelled and join report only what the delegate reports. As a
 * coroutine context element it keys under Job2.Key and runs fold, get, minusKey and plus with the
 * delegate as the element.
 */
package app.ui;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

import kotlinx.coroutines.JobSupport;

public final class DelegatingJob implements Job2 {
    public final DisposableBag disposables;
    /**
     * Created eagerly for each instance; this class only forwards to it and never hands it out.
     */
    public final ScopeJob delegate = JobFactory.create();

    public DelegatingJob(DisposableBag disposables) {
        this.disposables = disposables;
    }

    @Override
    public boolean start() {
        return this.delegate.start();
    }

    @Override
    public void cancel(CancellationException cause) {
        // The cause argument is dropped, so nothing is recorded about why the disposal happened.
        this.disposables.disposeAll();
    }

    @Override
    public Object join(Continuation<? super Unit> continuation) {
        return this.delegate.join(continuation);
    }

    @Override
    public CancellationException getCancellationException() {
        return this.delegate.getCancellationException();
    }

    @Override
    public DisposableHandle invokeOnCompletion(Function1<? super Throwable, Unit> function1) {
        return this.delegate.invokeOnCompletion(function1);
    }

    @Override
    public DisposableHandle invokeOnCompletion(Function1 function1, boolean onCancelling, boolean invokeImmediately) {
        return this.delegate.invokeOnCompletion(function1, onCancelling, invokeImmediately);
    }

    @Override
    public ChildHandle attachChild(JobSupport child) {
        return this.delegate.attachChild(child);
    }

    @Override
    public Sequence<Job2> getChildren() {
        return this.delegate.getChildren();
    }

    @Override
    public Job2 getParent() {
        return this.delegate.getParent();
    }

    @Override
    public boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public boolean isCompleted() {
        return this.delegate.isCompleted();
    }

    @Override
    public ContextKey2<?> getKey() {
        // getClass() throws if the delegate is null before the fixed key is returned; the same
        // check comes before each context operation below.
        this.delegate.getClass();
        return Job2.Key;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        ScopeJob $this$fold$iv = this.delegate;
        $this$fold$iv.getClass();
        return CoroutineContexts.fold($this$fold$iv, initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(ContextKey2<E> key) {
        ScopeJob $this$get$iv = this.delegate;
        $this$get$iv.getClass();
        return CoroutineContexts.get($this$get$iv, key);
    }

    @Override
    public CoroutineContext minusKey(ContextKey2<?> key) {
        ScopeJob $this$minusKey$iv = this.delegate;
        $this$minusKey$iv.getClass();
        return CoroutineContexts.minusKey($this$minusKey$iv, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        ScopeJob $this$plus$iv = this.delegate;
        $this$plus$iv.getClass();
        // The delegate, not this wrapper, is what gets combined with the given context.
        return CoroutineContexts.plus($this$plus$iv, context);
    }
}
