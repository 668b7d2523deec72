/*
 * Handles uncaught coroutine exceptions for the chat list actor: it passes each throwable to
 * ErrorReporter22 and logs it under the ChatListActor tag.
 */
package app.ui;

import X._03Yt;
import X._0n3M;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ChatListExceptionHandler extends _0n3M implements CoroutineExceptionHandler {

    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        ErrorReporter22.report(throwable);
        ChatListRevampLog.error("ChatListActor", throwable);
    }

    public ChatListExceptionHandler(_03Yt key) {
        super(key);
    }
}
