/*
 * Builds the coroutine context for the chat list actor. It wraps the executor from
 * ChatListActorDispatcher in a dispatcher and combines it with a ChatListExceptionHandler
 * registered under the CoroutineExceptionHandler key.
 */
package app.ui;

import java.util.concurrent.Executor;

import X._03Yt;
import X._0mlQ;
import X._0n3M;
import X._0nCj;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ChatListContextProvider extends _0mlQ implements Function0 {

    public ChatListContextProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        Executor executor = (Executor) ChatListActorDispatcher.executorLazy.getValue();
        _0n3M dispatcher = new _0nCj(executor);
        _03Yt key = CoroutineExceptionHandler.Key;
        return dispatcher.plus(new ChatListExceptionHandler(key));
    }
}
