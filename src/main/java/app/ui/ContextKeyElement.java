/*
 * A coroutine context element, looked up by ElementKey, that supplies a value through resolve.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

public interface ContextKeyElement extends CoroutineContext.Element {
    public static final ElementKey key = ElementKey.INSTANCE;

    Object resolve();
}
