package app.ui;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.livesetting.performance.LiveInteractViewAsyncOpt;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Queues layout inflations on an async executor and lets callers cancel queued work by tag.
 */
public final class LiveCacheSession {
    public BPEAHandler handler;
    public final AsyncInflateExecutor asyncExecutor;
    public LiveLayoutInflater inflater;
    /**
     * This field is set before any constructor body runs, so init can already hand it to the
     * handler.
     */
    public final MessageHandler3 messageHandler = new MessageHandler3(this, 4);

    /**
     * 创建 LiveCacheSession 实例，不复用线程
     *
     * @param context 用于初始化资源的 Context
     */
    public LiveCacheSession(Context context) {
        init(context);
        // Uses Integer.MIN_VALUE and two false flags, unlike the capacity constructor, which
        // passes true.
        asyncExecutor = AsyncInflateExecutor.create(Integer.MIN_VALUE, false, false);
    }

    /**
     * 创建 LiveCacheSession 实例
     *
     * @param context 用于初始化资源的 Context
     * @param capacity 传给异步执行器的数值
     */
    public LiveCacheSession(Context context, int capacity) {
        // init must run first so the inflater and handler exist before any request is queued.
        init(context);
        // 是否复用线程由 LiveInteractViewAsyncOpt 配置决定
        asyncExecutor = AsyncInflateExecutor.create(
            capacity,
            true,
            LiveInteractViewAsyncOpt.INSTANCE.reuseThread()
        );
    }
    
    // Queue an inflate request for async processing
    public final void enqueue(
            int viewId, ViewGroup parent, Object tag, int requestCode,
            InflateFinishedListener listener, InflateRequestOptions options) {
        // Reuse a pooled request when one is available
        TipsRenderState request = asyncExecutor.statePool.acquire();
        if (request == null) {
            // The pool may be empty, so a fresh request is made.
            request = new TipsRenderState();
        }
        // Fill fields directly
        request.session = this;
        request.viewId = viewId;
        request.requestCode = requestCode;
        request.parent = parent;
        request.listener = listener;
        request.options = options;
        request.tag = tag;

        // Enqueue for async rendering
        asyncExecutor.enqueue(request);
    }

    // Init — configure inflater and handler
    public final void init(Context context) {
        LiveLayoutInflater layoutInflater = new LiveLayoutInflater(context);
        this.inflater = layoutInflater;
        // Checks for a looper first because a thread without one cannot host its own handler.
        if (Looper.myLooper() == null) {
            // No looper on this thread, so the handler uses the main looper
            BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper(), messageHandler);
            this.handler = mainHandler;
            return;
        }
        // Only reached when the current thread has a looper.
        BPEAHandler currentHandler = new BPEAHandler(messageHandler);
        this.handler = currentHandler;
    }

    // Remove and release the queued requests carrying the given tag
    public final void cancel(Object tag) {
        // A null tag cancels nothing.
        if (tag != null) {
            AsyncInflateExecutor executor = asyncExecutor;
            BlockingDeque<TipsRenderState> deque = executor.requestDeque;
            TipsRenderState[] requests;
            // The pending requests are snapshotted first, so matching entries can be removed
            // and released afterwards.
            if (deque != null) {
                requests = new TipsRenderState[0];
                requests = ((LinkedBlockingDeque<TipsRenderState>) deque).toArray(requests);
            } else {
                requests = executor.requestQueue.toArray(new TipsRenderState[0]);
            }
            // Only pending requests with the given tag are removed below.
            BlockingDeque<TipsRenderState> pendingDeque = executor.requestDeque;
            BlockingQueue<TipsRenderState> pendingQueue = executor.requestQueue;

            // Release the requests that match the tag
            for (TipsRenderState request : requests) {
                // Only requests with an equal tag are removed and go back to the executor. Other
                // requests stay queued.
                if (tag.equals(request.tag)
                        && ((pendingDeque != null && pendingDeque.remove(request))
                        || (pendingQueue != null && pendingQueue.remove(request)))) {
                    executor.release(request);
                }
            }

            // Remove pending messages posted for this tag
            this.handler.removeMessages(tag.hashCode());
        }
    }

    // Set the inflater factory if it has none yet
    public final void setFactory(LayoutInflater.Factory2 factory) {
        // A null factory is ignored.
        if (factory != null) {
            LiveLayoutInflater layoutInflater = this.inflater;
            // Checking first matters because a LayoutInflater accepts a factory only once, so an
            // existing factory is never replaced.
            if (layoutInflater != null && ViewUtils2.getFactory2(layoutInflater) == null) {
                ViewUtils2.setFactory2(this.inflater, factory);
            }
        }
    }
}
