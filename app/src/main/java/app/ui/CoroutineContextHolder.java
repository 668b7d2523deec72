/*
 * Interface exposing one accessor that returns an implementer's coroutine context.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineContextHolder {

    CoroutineContext getCoroutineContext();
}
