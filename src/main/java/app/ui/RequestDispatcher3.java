/*
 * Static helpers that hand account work to background execution. dispatchRequest and dispatchBpea
 * commit callables to the shared TaskRunner with a handler and a mode, and uploadFile launches an
 * upload coroutine on an IO-dispatcher scope.
 */
package app.ui;

import Y.MapCallable;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.common.utility.collection.WeakHandler;

import java.util.List;
import java.util.Map;

public final class RequestDispatcher3 {
    public static final int MODE_DEFAULT = 0;

    public static void dispatchRequest(final WeakHandler weakHandler, final String str, final String str2, final int i, final int defaultMode) {
        // The task is built as (i, str, str2), not in parameter order, with a null fourth argument
        // and false. The last parameter is passed to commit as its mode.
        TaskRunner.getInstance().commit(weakHandler, new UpdateUserTask<>(i, str, str2, null, false), defaultMode);
    }

    public static void uploadFile(final BPEAHandler bPEAHandler, final String str, final int i, final String str2, final List list, final int i2) {
        // Reading the field loads the dispatcher holder before the launch.
        DispatcherProvider provider = DispatcherProviders.DEFAULT;
        // The handler and the final int go into the coroutine, which reports through the handler.
        CoreCoroutineExtKt.launchDefault(CoroutineScopeFactory2.create(IoDispatcher.INSTANCE), null, null, new UploadFileCoroutine(str, i, str2, list, bPEAHandler, i2, null), 3);
    }

    public static void dispatchBpea(final BPEAHandler bPEAHandler, final Map map, final int i) {
        TaskRunner.getInstance().commit(bPEAHandler, new MapCallable(map, 17), i);
    }
}
