/*
 * Request contract in continuation-passing style. fetch and sendBytes deliver their results
 * through continuations, handleResponse reports a boolean outcome, isReady checks a long key, and
 * clear resets state.
 */
package app.ui;

import com.bytedance.im.core.proto.Response;

public interface ImRequestDispatcher {
    Object fetch(FetchRequest fetchRequest, boolean flag, CoroutineContinuation<? super ResponseWrapper4> continuation);

    Object handleResponse(Response response, CoroutineContinuation<? super Boolean> continuation);

    boolean isReady(long key);

    void clear();

    Object sendBytes(String path, byte[] payload, CoroutineContinuation<? super Result2<Response>> continuation);
}
