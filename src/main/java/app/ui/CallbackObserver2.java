/*
 * Adapts observer events to one of two consumers chosen by kind. Kind 0 turns each sticker list
 * into a StickerPage for the Function1 in target and ignores subscribe, error and completion. Kind
 * 1 feeds a coroutine scope in target: the first disposable is stored in the AtomicReference held
 * in extra, items are sent into the scope while the calling thread blocks, an error resumes the
 * scope with that exception, and completion runs its cleanup. Any other kind ignores every event.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean;
import com.ss.android.ugc.gamora.recorder.sticker.originalPanel.StickerItemList;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

public class CallbackObserver2 implements RxObserver {
    // selects which of the merged observer bodies this instance runs
    public final int kind;
    public Object target;
    public Object extra;

    public CallbackObserver2(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onSubscribe(DisposeHandle disposable) {
        switch (this.kind) {
            case 0:
                onSubscribeNoop(this, disposable);
                return;
            case 1:
                onSubscribeDispose(this, disposable);
                return;
            default:
                return;
        }
    }

    public static final void onSubscribeNoop(CallbackObserver2 companion, DisposeHandle d) {
    }

    /**
     * Only the first disposable is kept, because compareAndSet from null succeeds only once. A
     * later disposable finds the slot taken and is disposed at once. The loop repeats only when a
     * failed swap is followed by a null read.
     */
    public static final void onSubscribeDispose(CallbackObserver2 companion, DisposeHandle d) {
        AtomicReference<DisposeHandle> disposableRef = (AtomicReference) companion.extra;
        while (!disposableRef.compareAndSet(null, d)) {
            if (disposableRef.get() != null) {
                d.dispose();
                return;
            }
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.kind) {
            case 0:
                onNextCallback(this, obj);
                return;
            case 1:
                onNextResume(this, obj);
                return;
            default:
                return;
        }
    }

    public static final void onNextCallback(CallbackObserver2 companion, Object item) {
        StickerItemList stickerList = (StickerItemList) item;
        stickerList.getCursor();
        Function1 function1 = (Function1) companion.target;
        PagingHolder pagingHolder = (PagingHolder) companion.extra;
        int cursor = stickerList.getCursor();
        List<NewFaceStickerBean> stickers = stickerList.getStickers();
        pagingHolder.getClass();
        // Each onNext delivers one page to the callback, built from this emission's cursor and
        // stickers.
        function1.invoke(new StickerPage(cursor, stickers));
    }

    public static final void onNextResume(CallbackObserver2 companion, Object it) {
        try {
            // lets the catch compile: the callee may throw InterruptedException without declaring it
            if (false) {
                throw (InterruptedException) null;
            }
            // Blocks until the scope accepts the item. If the thread is interrupted while waiting,
            // the item is dropped without reporting an error.
            ChannelSender.sendBlocking((CoroutineScope2) companion.target, it);
        } catch (InterruptedException unused) {
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        switch (this.kind) {
            case 0:
                onErrorNoop(this, throwable);
                return;
            case 1:
                onErrorFail(this, throwable);
                return;
            default:
                return;
        }
    }

    public static final void onErrorNoop(CallbackObserver2 companion, Throwable throwable) {
    }

    /**
     * An upstream error ends the coroutine by resuming it with the same exception.
     */
    public static final void onErrorFail(CallbackObserver2 companion, Throwable exception) {
        ((CoroutineScope2) companion.target).resumeWithException(exception);
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                onCompleteNoop(this);
                return;
            case 1:
                onCompleteCleanup(this);
                return;
            default:
                return;
        }
    }

    public static final void onCompleteNoop(CallbackObserver2 companion) {
    }

    public static final void onCompleteCleanup(CallbackObserver2 companion) {
        // Completion sends no value; it only hands the scope to CallbackCleanup.
        CallbackCleanup.cleanup((CoroutineScope2) companion.target);
    }
}
