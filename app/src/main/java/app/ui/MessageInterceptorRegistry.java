/*
 * Holds Handler message-interception state in ThreadLocals. Each thread has its own handler,
 * interceptor list, dispatch callback and message queue, so registrations made on one thread are
 * invisible to the others. The interceptor list is created on demand by the first add on a thread.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public final class MessageInterceptorRegistry {
    public static final Object lock = new Object();
    public static volatile MessageInterceptorRegistry instance;
    public final ThreadLocal<Handler> handlerLocal = new ThreadLocal();
    public final ThreadLocal<List<HandlerMessageInterceptor>> interceptorLocal = new ThreadLocal();
    public final ThreadLocal<DispatchCallback> dispatchLocal = new ThreadLocal();
    public final ThreadLocal<Queue<Message>> queueLocal = new ThreadLocal();
    public BPEAHandler bpeaHandler;

    /**
     * Creates the calling thread's list on first use. Duplicates are kept, so adding the same
     * interceptor twice registers it twice.
     */
    public final void addInterceptor(HandlerMessageInterceptor interceptor) {
        List<HandlerMessageInterceptor> interceptors = interceptorLocal.get();
        if (interceptors == null) {
            interceptors = new ArrayList<>();
            interceptorLocal.set(interceptors);
        }
        interceptors.add(interceptor);
    }

    /**
     * Only the calling thread's list is searched. Null or an unknown interceptor is ignored, and
     * ArrayList.remove drops only the first of duplicate entries.
     */
    public final void removeInterceptor(HandlerMessageInterceptor interceptor) {
        if (interceptor != null) {
            List<HandlerMessageInterceptor> interceptors = interceptorLocal.get();
            if (interceptors != null) {
                interceptors.remove(interceptor);
            }
        }
    }
}
