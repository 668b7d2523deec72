/*
 * Suspending send of a Request with two strings and an int, completing with a Boolean.
 */
package app.ui;

import com.bytedance.im.core.proto.Request;

public interface RequestSender {
    Object send(String first, String second, int number, Request request, CoroutineContinuation<? super Boolean> continuation);
}
