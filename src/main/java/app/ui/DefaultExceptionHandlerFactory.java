/*
 * Builds a new DefaultExceptionHandler, keyed by the coroutine exception handler key, on every
 * call; it takes no arguments and keeps no state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class DefaultExceptionHandlerFactory extends Lambda implements Function0 {
  public DefaultExceptionHandlerFactory() {
    super(0);
  }

  @Override
  public final Object invoke() {
    Companion key = CoroutineExceptionHandler.Key;
    return new DefaultExceptionHandler(key, 16);
  }
}
